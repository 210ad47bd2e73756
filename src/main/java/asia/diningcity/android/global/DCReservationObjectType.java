/*
 * Pairs deal, restaurant and event with prefixed codes that Gson reads through @SerializedName;
 * the constant event maps to "project_restaurant", not to a name of its own.
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCReservationObjectType {
    @SerializedName("diningcity_deal")deal("diningcity_deal"),
    @SerializedName("diningcity_restaurant")restaurant("diningcity_restaurant"),
    @SerializedName("project_restaurant")event("project_restaurant"),
    none("none");

    private String mValue;

    DCReservationObjectType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }

    /**
     * Matching is case-sensitive, so "DiningCity_Deal" gives none; null and other unmatched codes
     * give none too.
     */
    public static DCReservationObjectType fromId(String value) {
        for (DCReservationObjectType type : values()) {
            if (type.mValue.equals(value)){
                return type;
            }
        }

        return none;
    }
}
