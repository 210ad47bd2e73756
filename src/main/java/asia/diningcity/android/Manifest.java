/*
 * Declares the app's custom permission name as a compile-time string constant.
 */
package asia.diningcity.android;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "asia.diningcity.android.permission.JPUSH_MESSAGE";
    }
}
