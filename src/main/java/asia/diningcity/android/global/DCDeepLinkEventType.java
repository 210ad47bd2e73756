package asia.diningcity.android.global;

/** Whether a deep link was read on the first launch after install or on a later open. */
public enum DCDeepLinkEventType {
    install("install"),
    open("open");

    private final String mValue;

    DCDeepLinkEventType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }
}
