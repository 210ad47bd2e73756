package analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import asia.diningcity.android.ui.event.data.EventTrackingHelper;
import tuples.ValuePair;

/**
 * Event tracking for the app's own screens: the same parameters and sending as
 * {@link EventTrackingHelper}, without a project.
 */
public class AnalyticsUtils {
    protected AnalyticsUtils() {
    }

    /** City, platform and user id of the current session. */
    public static LinkedHashMap<String, String> defaultParams() {
        return EventTrackingHelper.buildBaseParams(null);
    }

    /** Adds the value as text unless it is null. */
    public static void putInt(Map<String, String> params, String key, Object value) {
        EventTrackingHelper.putIfNotNull(params, key, value);
    }

    /** Adds the text unless it is null or empty. */
    public static void putString(Map<String, String> params, String key, String value) {
        EventTrackingHelper.putIfNotEmpty(params, key, value);
    }

    /** Sends the event with its parameters. */
    public static void track(Map<String, String> params, String eventName) {
        EventTrackingHelper.trackEvent(params, eventName);
    }

    public static Map<Object, Object> singleEntryMap(ValuePair pair) {
        return Collections.singletonMap(pair.first, pair.second);
    }
}
