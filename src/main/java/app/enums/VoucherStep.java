/*
 * Lists the voucher steps as plain constants with no stored ids.
 */
package app.enums;

public enum VoucherStep {
    selectVoucher,
    confirmRedeem,
    redeemVoucher,
    redeemSuccessful,
    privacyPolicy
}
