/*
 * Kinds an OrderState reports, used to tell ready states from updated ones.
 */
package asia.diningcity.android.ui.order.viewmodels;

public enum OrderStateType {
    ready,
    orderUpdated
}
