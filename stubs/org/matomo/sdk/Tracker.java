// Stand-in for the Matomo tracker (the SDK is not served by any registry here): keeps every hit it is given, locally.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each hit is its parameter map (site id, user id and the parameters the helper set); nothing is
 * sent anywhere.
 */
public class Tracker {
    private final Matomo matomo;
    private final String apiUrl;
    private final int siteId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private long dispatchInterval;
    private String userId;

    public Tracker(Matomo matomo, TrackerBuilder config) {
        this.matomo = matomo;
        this.apiUrl = config.apiUrl;
        this.siteId = config.siteId;
    }

    public void setDispatchInterval(long dispatchInterval) {
        this.dispatchInterval = dispatchInterval;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void track(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("idsite", String.valueOf(siteId));
        if (userId != null) {
            hit.put("uid", userId);
        }
        hit.putAll(params);
        hits.add(hit);
    }

    public synchronized List<Map<String, String>> getRecordedHits() {
        return Collections.unmodifiableList(new ArrayList<>(hits));
    }
}
