/*
 * Turns tracking data into an s hit, constructed from the s held by the Tracker found in b_3, as
 * either an event or a screen view depending on which constructor was used. Fields extra and
 * payload change meaning with the kind. Screen hits start with a CustomVariables and a HashMap.
 * Event hits leave both null, and i0 later casts them to String and Float. i0 reads the fields
 * when it is called, so values assigned before that call are the ones that end up in the hit.
 */
package app.analytics;

import C5.f_2;

import K2.s;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import timber.log.Timber;

public final class TrackingHit extends f_2 {
    // Kind of hit: 0 builds an event, 1 builds a screen view
    public final int type;

    // Parameters
    public final String path;

    /**
     * Serves as the event action for events and the action name for screen views; it stays null
     * unless assigned after the screen constructor.
     */
    public String action;

    public Object extra;

    public Serializable payload;

    public TrackingHit(Tracker tracker, String screenPath) {
        super(5, tracker);
        this.type = 1;

        this.extra = new CustomVariables();
        this.payload = new HashMap();

        this.path = screenPath;
    }

    public TrackingHit(Tracker tracker, String path, String action) {
        super(5, tracker);
        this.type = 0;

        this.path = path;
        this.action = action;
    }

    @Override
    public final s i0() {
        switch (type) {
            case 0: {
                s hit = new s(((Tracker) this.b_3).tracker);

                hit.b(Wa.b.URL_PATH, null);
                hit.b(Wa.b.EVENT_CATEGORY, this.path);
                hit.b(Wa.b.EVENT_ACTION, this.action);
                hit.b(Wa.b.EVENT_NAME, (String) this.extra);
                // A null payload adds no EVENT_VALUE key; a payload of 2.5f becomes the string
                // "2.5".
                Float f = (Float) this.payload;
                if (f != null) {
                    float floatValue = f;
                    synchronized (hit) {
                        hit.b(Wa.b.EVENT_VALUE, Float.toString(floatValue));
                    }
                }

                return hit;
            }
            default: {
                String screenPath = this.path;
                if (screenPath == null) {
                    throw new IllegalArgumentException("Screen tracking requires a non-empty path");
                }
                s hit = new s(((Tracker) this.b_3).tracker);

                hit.b(Wa.b.URL_PATH, screenPath);
                hit.b(Wa.b.ACTION_NAME, this.action);
                hit.b(Wa.b.CAMPAIGN_NAME, null);
                hit.b(Wa.b.CAMPAIGN_KEYWORD, null);
                CustomVariables customVariables = (CustomVariables) this.extra;
                // The map is skipped when empty, where toString would return null anyway.
                if (customVariables.values.size() > 0) {
                    hit.b(Wa.b.SCREEN_SCOPE_CUSTOM_VARIABLES, customVariables.toString());
                }
                // Each dimension id becomes the key "dimension" plus the id, so 3 gives
                // "dimension3"; a null key throws NullPointerException when unboxed.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    Integer key = (Integer) entry.getKey();
                    int dimensionId = key;
                    String value = (String) entry.getValue();
                    String tag = LogTag.TAG;
                    // Ids of 0 or below are logged and dropped, never added to the hit.
                    if (dimensionId < 1) {
                        Timber.tag(tag).e("dimensionId should be great than 0 (arg: %d)", key);
                        continue;
                    }
                    // Values longer than 255 chars keep their first 255, so 300 chars become 255.
                    // Empty strings are then turned into null.
                    if (value != null && value.length() > 255) {
                        value = value.substring(0, 255);
                        Timber.tag(tag).w("dimensionValue was truncated to 255 chars.");
                    }
                    if (value != null && value.length() == 0) {
                        value = null;
                    }
                    hit.c("dimension" + dimensionId, value);
                }

                return hit;
            }
        }
    }
}
