/*
 * Maps numeric booking-feature codes to constants. Gson reads the quoted numbers, and none, which
 * has no annotation, is the fallback of fromId.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum BookingFeature {
    @SerializedName(value="0") disabled(0),
    @SerializedName(value="3") booking(3),
    @SerializedName(value="4") voucher(4),
    none(-1);

    private int mValue;

    BookingFeature(int i) {
        mValue = i;
    }

    /**
     * Any other code, e.g. 1 or 2, returns none, just like none's own id of -1.
     */
    public static BookingFeature fromId(int i) {
        for (BookingFeature bookingFeature : values()) {
            if (bookingFeature.mValue == i) {
                return bookingFeature;
            }
        }
        return none;
    }

    public int id() {
        return mValue;
    }
}
