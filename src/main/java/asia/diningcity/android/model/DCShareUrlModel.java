/*
 * Holds the share link string that Gson parses, and it stays null when the response has none.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCShareUrlModel {
    @SerializedName("share_url")
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
