package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * The links of a shortcut, one per platform; the app opens the Android one as a deep link.
 */
public class DCLinksModel {
    @SerializedName("android")
    private String android;

    public String getAndroid() {
        return android;
    }
}
