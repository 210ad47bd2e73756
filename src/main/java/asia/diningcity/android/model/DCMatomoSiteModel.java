/*
 * Holds a site id and a tracker URL parsed from JSON; the id is boxed and stays null when site_id
 * is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCMatomoSiteModel {
    @SerializedName("site_id")
    private Integer siteId;
    @SerializedName("tracker_url")
    private String trackerUrl;

    public Integer getSiteId() {
        return siteId;
    }

    public String getTrackerUrl() {
        return trackerUrl;
    }
}
