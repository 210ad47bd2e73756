/*
 * Steps of the redeem-voucher screen; the redeem flow sets processing, then success or error.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

public enum DCRedeemVoucherStateType {
    ready,
    focusing,
    inputting,
    processing,
    error,
    success
}
