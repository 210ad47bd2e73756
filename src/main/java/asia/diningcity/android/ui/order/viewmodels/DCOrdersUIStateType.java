/*
 * Tells observers which DCOrdersUIState subclass a posted state is.
 */
package asia.diningcity.android.ui.order.viewmodels;

public enum DCOrdersUIStateType {
    ready,
    orderUpdated;
}
