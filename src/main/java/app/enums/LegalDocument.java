/*
 * Lists the legal documents as plain constants, identified only by name and ordinal.
 */
package app.enums;

public enum LegalDocument {
    privacyPolicy,
    termsConditions,
    deleteConditions,
    userAgreement
}
