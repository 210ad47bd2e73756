package asia.diningcity.android.global;

/**
 * The screen that opened the email editor, which decides where the editor returns to.
 */
public enum DCEditEmailRequestType {
    accountSetting,
    updateAccount,
    setupPassword
}
