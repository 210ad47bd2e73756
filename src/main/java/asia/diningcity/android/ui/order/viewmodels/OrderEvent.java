/*
 * Base of the events updateOrder posts; each subclass reports its kind through getEventType.
 */
package asia.diningcity.android.ui.order.viewmodels;

public abstract class OrderEvent {
    public abstract OrderEventType getEventType();
}
