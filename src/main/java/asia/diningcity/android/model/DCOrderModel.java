/*
 * Holds an order's deep link URL, the only field parsed from the JSON.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCOrderModel {
    @SerializedName("deeplink_url")
    private String deeplinkUrl;

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }
}
