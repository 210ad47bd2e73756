/*
 * Five plain constants with no attached values or lookup methods.
 */
package asia.diningcity.android.global;

public enum DCRedeemProcessScreenType {
    selectVoucher,
    confirmRedeem,
    redeemVoucher,
    redeemSuccessful,
    privacyPolicy
}
