package asia.diningcity.android.model;

import S4.b;

public class DCCountryCodeModel {
    @b("country_code")
    private String countryCode;
    @b("name")
    private String name;

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }
}
