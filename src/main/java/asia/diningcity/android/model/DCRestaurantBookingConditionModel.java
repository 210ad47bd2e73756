/*
 * Holds whether a restaurant accepts children and its policy text, read by Gson from allow_kids
 * and kids_policy.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCRestaurantBookingConditionModel {

    @SerializedName("allow_kids")
    private Boolean allowKids;
    @SerializedName("kids_policy")
    private String kidsPolicy;

    /**
     * Null when the key is absent, so unbox it only after a null check.
     */
    public Boolean getAllowKids() {
        return allowKids;
    }

    public void setAllowKids(Boolean allowKids) {
        this.allowKids = allowKids;
    }

    public String getKidsPolicy() {
        return kidsPolicy;
    }

    public void setKidsPolicy(String kidsPolicy) {
        this.kidsPolicy = kidsPolicy;
    }
}
