package asia.diningcity.android.global;

/** Where the edit-email screen was opened from. */
public enum DCEditEmailRequestType {
    accountSetting("account_setting"),
    setupPassword("setup_password"),
    updateAccount("update_account");

    private final String mValue;

    DCEditEmailRequestType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }
}
