/*
 * Keeps custom variables in a concurrent map; toString renders them as a JSON object, or returns
 * null when the map is empty.
 */
package app.analytics;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class CustomVariables {
    public final ConcurrentHashMap values = new ConcurrentHashMap();

    static {
        Wa.a_2.b(CustomVariables.class);
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject(values);
        return jsonObject.length() > 0 ? jsonObject.toString() : null;
    }
}
