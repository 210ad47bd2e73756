/*
 * Gives the list and banner callers other names for the static helpers of AnalyticsUtils, and each
 * method only forwards, keeping no state. A caller builds a parameter map with any of the three
 * base-parameter methods and fills it with the put methods. It then sends the map under an event
 * name with send or trackEvent.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** {@link AnalyticsUtils} under the names the list and banner callers use. */
public final class AnalyticsEvent extends AnalyticsUtils {
    private AnalyticsEvent() {
    }

    public static LinkedHashMap<String, String> baseParams() {
        return defaultParams();
    }

    public static LinkedHashMap<String, String> baseProperties() {
        return defaultParams();
    }

    public static LinkedHashMap<String, String> buildBaseParams() {
        return defaultParams();
    }

    /**
     * putInteger, putProperty and putIfNotNull all reach putInt, so each of them skips a null
     * value and adds any other value as text, whatever its type.
     */
    public static void putInteger(Map<String, String> params, String key, Object value) {
        putInt(params, key, value);
    }

    public static void putProperty(Map<String, String> params, String key, Object value) {
        putInt(params, key, value);
    }

    public static void putIfNotNull(Map<String, String> params, String key, Object value) {
        putInt(params, key, value);
    }

    public static void send(Map<String, String> params, String eventName) {
        track(params, eventName);
    }

    public static void trackEvent(Map<String, String> params, String eventName) {
        track(params, eventName);
    }
}
