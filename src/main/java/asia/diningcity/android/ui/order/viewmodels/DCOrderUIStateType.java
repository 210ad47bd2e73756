/*
 * Kinds of order page state, one for each DCOrderUIState subclass here.
 */
package asia.diningcity.android.ui.order.viewmodels;

public enum  DCOrderUIStateType {
    ready,
    orderCreated,
    orderUpdated
}
