/*
 * Listing kinds whose ids are the capitalised constant names, matched ignoring case.
 */
package app.enums;

public enum ListingType2 {
    Restaurant("Restaurant"),
    Deal("Deal");

    private String mValue;

    ListingType2(String mValue) {
        this.mValue = mValue;
    }

    public static ListingType2 fromId(String id) {
        for (ListingType2 value : ListingType2.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Unknown or null ids give `Restaurant`.
        return Restaurant;
    }

    public String id() {
        return mValue;
    }
}
