/*
 * Holds one shared tag string, computed once when the class loads.
 */
package app.analytics;

public abstract class LogTag {
    // Logging tag
    public static final String TAG = Wa.a_2.b(LogTag.class);
}
