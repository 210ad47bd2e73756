/*
 * Wraps the deep link data found under its data key; null when that key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCDeepLinkDataResponse {
    @SerializedName("data")
    private DCDeepLinkDataModel data;

    public DCDeepLinkDataModel getData() {
        return data;
    }
}
