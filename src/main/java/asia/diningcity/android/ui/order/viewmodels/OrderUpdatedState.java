/*
 * Posted by postOrderUpdate after a cancel; order is null when the cancel failed.
 */
package asia.diningcity.android.ui.order.viewmodels;

public class OrderUpdatedState extends OrderState {
    @Override
    public final OrderStateType getStateType() {
        return  OrderStateType.orderUpdated;
    }

    public OrderDetail order;
    public String message;
    public Boolean hasError;
}
