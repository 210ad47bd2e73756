/*
 * Holds a country's VAT description text that Gson parses, and it stays null when the key is
 * missing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCRegionCountryModel {
    @SerializedName("vat_desc")
    private String vatDesc;

    public String getVatDesc() {
        return vatDesc;
    }
}
