/*
 * Holds one payment channel: an icon, a keyword and a provider name, all strings returned as
 * parsed.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCPaymentChannelModel {
    @SerializedName("icon")
    private String icon;
    @SerializedName("keyword")
    private String keyword;
    @SerializedName("provider")
    private String provider;

    public String getIcon() {
        return icon;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getProvider() {
        return provider;
    }
}
