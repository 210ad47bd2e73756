/*
 * Pairs a name with its country code, both strings read by Gson and never changed afterwards.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCCountryCodeModel {
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("name")
    private String name;

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }
}
