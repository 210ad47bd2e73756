/*
 * Keeps the last known device position in process-wide static fields and measures distances from
 * it.
 */
package asia.diningcity.android.utilities;

import android.location.Location;

public class DCLocationUtils {
    private static Double longitude;
    private static Double latitude;

    public static Double getLongitude() {
        return longitude;
    }

    public static void setLongitude(Double longitude) {
        DCLocationUtils.longitude = longitude;
    }

    public static Double getLatitude() {
        return latitude;
    }

    public static void setLatitude(Double latitude) {
        DCLocationUtils.latitude = latitude;
    }

    /**
     * Returns the distance in meters from the stored position to the given point, or null while
     * either stored coordinate is unknown; the arguments are unboxed, so they must not be null.
     */
    public static Double getDistance(Double latitude, Double longitude) {
        float[] results = new float[2];
        if (getLatitude() != null && getLongitude() != null) {
            Location.distanceBetween(getLatitude(), getLongitude(), latitude, longitude, results);
            return 1.0 * results[0];
        } else {
            return null;
        }
    }
}
