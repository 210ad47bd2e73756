package asia.diningcity.android.model;

import S4.b;

public class DCRegionCountryModel {
    @b("vat_desc")
    private String vatDesc;

    public String getVatDesc() {
        return vatDesc;
    }
}
