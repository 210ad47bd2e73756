/*
 * Gson-mapped holder for the account deletion summary, with each field bound to a snake_case JSON
 * key and read through getters only.
 */
package asia.diningcity.android.ui.profile.viewmodels;

import com.google.gson.annotations.SerializedName;

public class DeleteAccountInfo {

    /**
     * Gson fills these private fields by reflection, so they need no setters.
     */
    @SerializedName("destroy_conditions_url")
    private String destroyConditionsUrl;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("summary")
    private String summary;


    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getDestroyConditionsUrl() {
        return this.destroyConditionsUrl;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getSummary() {
        return this.summary;
    }
}
