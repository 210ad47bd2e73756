/*
 * Numbers nine restaurant states 0 to 8, with @SerializedName text equal to each number, so Gson
 * and fromId use the same codes.
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCRestaurantActiveType {
    @SerializedName("0")inactive(0),
    @SerializedName("1")premium(1),
    @SerializedName("2")light(2),

    @SerializedName("3")free(3),
    @SerializedName("4")premierPlus(4),
    @SerializedName("5")closed(5),

    @SerializedName("6")temporarilyClosed(6),
    @SerializedName("7")moved(7),
    @SerializedName("8")basic(8);

    private int mValue;

    DCRestaurantActiveType(int value){
        this.mValue = value;
    }

    public int id() {
        return mValue;
    }

    public static DCRestaurantActiveType fromId(int value) {
        for (DCRestaurantActiveType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }

        // Unknown ints, such as 9 or -1, resolve to inactive, the same constant as code 0.
        return inactive;
    }
}
