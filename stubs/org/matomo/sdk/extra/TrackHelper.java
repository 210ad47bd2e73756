// Stand-in for the Matomo SDK's tracking helper (the SDK is not served by any registry here).
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a hit's parameters and hands them to the tracker. */
public class TrackHelper {
    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Screen screen(String path) {
        return new Screen(path);
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class Screen {
        private final Map<String, String> params = new LinkedHashMap<>();

        Screen(String path) {
            params.put("url", path);
        }

        public Screen title(String title) {
            params.put("action_name", title);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(params);
        }
    }

    public static class EventBuilder {
        private final Map<String, String> params = new LinkedHashMap<>();

        EventBuilder(String category, String action) {
            params.put("e_c", category);
            params.put("e_a", action);
        }

        public EventBuilder name(String name) {
            params.put("e_n", name);
            return this;
        }

        public EventBuilder value(Float value) {
            // A null value is stored here as the text "null", where the Matomo SDK leaves the
            // value parameter out.
            params.put("e_v", String.valueOf(value));
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(params);
        }
    }
}
