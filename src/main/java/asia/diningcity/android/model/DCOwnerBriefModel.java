/*
 * Holds a short owner card: cover image, name, subtitle and a deep link, all read-only strings
 * that stay null when their key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCOwnerBriefModel {
    @SerializedName("cover")
    private String cover;
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("name")
    private String name;
    @SerializedName("sub_title")
    private String subTitle;

    public String getCover() {
        return cover;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
