package asia.diningcity.android.ui.profile.viewmodels;

/**
 * Details shown before an account is deleted. The fields can be read but have no setters.
 */
public class DeleteAccountInfo {

    @S4.b("destroy_conditions_url")
    private String destroyConditionsUrl;

    @S4.b("country_code")
    private String countryCode;

    @S4.b("mobile")
    private String mobile;

    @S4.b("summary")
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
