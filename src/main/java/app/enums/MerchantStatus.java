/*
 * Maps merchant status codes 0 to 8 to constants. Gson reads the codes as quoted strings, while
 * fromId takes them as ints.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum MerchantStatus {
    @SerializedName(value="0") inactive(0),
    @SerializedName(value="1") premium(1),
    @SerializedName(value="2") light(2),
    @SerializedName(value="3") free(3),
    @SerializedName(value="4") premierPlus(4),
    @SerializedName(value="5") closed(5),
    @SerializedName(value="6") temporarilyClosed(6),
    @SerializedName(value="7") moved(7),
    @SerializedName(value="8") basic(8);

    private int mValue;

    MerchantStatus(int i) {
        mValue = i;
    }

    /**
     * Codes outside 0..8, e.g. 9 or -1, return inactive, so an unknown status reads the same as
     * code 0.
     */
    public static MerchantStatus fromId(int i) {
        for (MerchantStatus merchantStatus : values()) {
            if (merchantStatus.mValue == i) {
                return merchantStatus;
            }
        }
        return inactive;
    }

    public int id() {
        return mValue;
    }
}
