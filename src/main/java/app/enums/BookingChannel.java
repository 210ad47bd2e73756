/*
 * Booking channels keyed by the JSON strings Gson uses; `fromId` matches the same strings ignoring
 * case.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum BookingChannel {
    @SerializedName("book")
    book("book"),
    @SerializedName("walk_in")
    walkIn("walk_in");

    private String mValue;

    BookingChannel(String mValue) {
        this.mValue = mValue;
    }

    public static BookingChannel fromId(String id) {
        for (BookingChannel value : BookingChannel.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // An unrecognised or null id falls back to `walkIn`, not `book`.
        return walkIn;
    }

    public String id() {
        return mValue;
    }
}
