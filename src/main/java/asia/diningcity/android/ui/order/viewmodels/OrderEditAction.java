/*
 * A plain set of three edit-action tags, with no fields or behaviour.
 */
package asia.diningcity.android.ui.order.viewmodels;

public enum OrderEditAction {
    paymentMethodSelected,
    voucherSelected,
    quantityChanged
}
