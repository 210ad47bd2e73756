/*
 * Posted by updateOrder when created is false; carries the order and the server message.
 */
package asia.diningcity.android.ui.order.viewmodels;

public class OrderUpdatedEvent extends OrderEvent {
    @Override
    public final OrderEventType getEventType() {
        return OrderEventType.orderUpdated;
    }

    public OrderDetail order;
    public String message;
    public Boolean hasError;
}
