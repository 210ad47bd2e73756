/*
 * Pairs member and restaurant with matching strings used both by Gson through @SerializedName and
 * by fromId. fromId matches case-insensitively, so "Restaurant" gives restaurant, and unmatched or
 * null text gives member.
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCOwnerType {
    @SerializedName("member")member("member"),
    @SerializedName("restaurant")restaurant("restaurant");

    private String mValue;

    DCOwnerType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }

    public static DCOwnerType fromId(String value) {
        for (DCOwnerType type : values()){
            if (type.mValue.equalsIgnoreCase(value)) {
                return type;
            }
        }

        return member;
    }
}
