/*
 * Names the user action that changed an order page: payment method, voucher or quantity.
 */
package asia.diningcity.android.ui.order.viewmodels;

public enum DCOrderPageActionStateType {

    paymentMethodSelected,
    voucherSelected,
    quantityChanged
}
