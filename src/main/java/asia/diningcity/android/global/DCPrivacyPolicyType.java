/*
 * Four plain constants with no attached values or lookup methods.
 */
package asia.diningcity.android.global;

public enum DCPrivacyPolicyType {
    privacyPolicy,
    termsConditions,
    deleteConditions,
    userAgreement
}
