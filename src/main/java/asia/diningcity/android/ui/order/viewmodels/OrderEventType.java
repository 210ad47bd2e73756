/*
 * Kinds an OrderEvent reports; compare getEventType against these values to tell events apart.
 */
package asia.diningcity.android.ui.order.viewmodels;

public enum OrderEventType {
    ready,
    orderCreated,
    orderUpdated
}
