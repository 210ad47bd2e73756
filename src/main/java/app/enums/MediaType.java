/*
 * Media kinds with lowercase ids, resolved ignoring case by `fromId`.
 */
package app.enums;

public enum MediaType {
    auto("auto"),
    image("image");

    private String mValue;

    MediaType(String mValue) {
        this.mValue = mValue;
    }

    public static MediaType fromId(String id) {
        for (MediaType value : MediaType.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Unmatched or null ids default to `auto`.
        return auto;
    }

    public String id() {
        return mValue;
    }

}
