/*
 * Phases of the redeem voucher flow, ending in error or success.
 */
package asia.diningcity.android.views.vouchers.viewmodels;

public enum DCRedeemVoucherStateType {
    ready,
    focusing,
    inputting,
    processing,
    error,
    success
}
