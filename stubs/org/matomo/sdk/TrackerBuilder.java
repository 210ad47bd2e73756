// Stand-in for the Matomo tracker builder (the SDK is not served by any registry here).
package org.matomo.sdk;

public class TrackerBuilder {
    public final String apiUrl;
    public final int siteId;
    public final String trackerName;

    public TrackerBuilder(String apiUrl, int siteId, String trackerName) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.trackerName = trackerName;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId, "Default Tracker");
    }

    public Tracker build(Matomo matomo) {
        return new Tracker(matomo, this);
    }
}
