/*
 * Content kinds with lowercase ids; `fromId` compares ignoring case, and `id` returns the stored
 * value.
 */
package app.enums;

public enum ContentType2 {
    restaurant("restaurant"),
    deal("deal"),
    section("section");

    private String mValue;

    ContentType2(String mValue) {
        this.mValue = mValue;
    }

    public static ContentType2 fromId(String id) {
        for (ContentType2 value : ContentType2.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Anything unmatched, including null, is read as `restaurant`.
        return restaurant;
    }

    public String id() {
        return mValue;
    }
}
