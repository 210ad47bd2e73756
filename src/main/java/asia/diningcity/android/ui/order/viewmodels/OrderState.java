/*
 * Base of the list states; each subclass reports its kind through getStateType.
 */
package asia.diningcity.android.ui.order.viewmodels;

public abstract class OrderState {
    abstract public OrderStateType getStateType();
}
