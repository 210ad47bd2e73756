package asia.diningcity.android.global;

/** Kinds of screen a deep link opens. */
public enum DCDeepLinkType {
    events("events"),
    eventCollections("event_collections"),
    webview("webview");

    private final String mValue;

    DCDeepLinkType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }

    /** Case-insensitive; null or unknown input returns webview. */
    public static DCDeepLinkType fromId(String value) {
        for (DCDeepLinkType type : values()) {
            if (type.mValue.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return webview;
    }
}
