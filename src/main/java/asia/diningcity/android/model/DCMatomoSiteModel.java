package asia.diningcity.android.model;

import S4.b;

public class DCMatomoSiteModel {
    @b("site_id")
    private Integer siteId;
    @b("tracker_url")
    private String trackerUrl;

    public Integer getSiteId() {
        return siteId;
    }

    public String getTrackerUrl() {
        return trackerUrl;
    }
}
