/*
 * Posted by updateOrder when created is true; carries the order and the server message.
 */
package asia.diningcity.android.ui.order.viewmodels;

public class OrderCreatedEvent extends OrderEvent {
    @Override
    public final OrderEventType getEventType() {
        return OrderEventType.orderCreated;
    }
    public OrderDetail order;
    public String message;
    public Boolean hasError;
}
