/*
 * Lists the three account setup steps as plain constants without values.
 */
package app.enums;

public enum AccountSetupStep {
    setupPassword,
    updateAccount,
    accountSetting
}
