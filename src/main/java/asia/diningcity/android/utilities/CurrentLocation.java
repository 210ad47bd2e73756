package asia.diningcity.android.utilities;

import android.location.Location;

/**
 * Shared static position, written by LocationHelper. Both values are null until the first fix.
 */
public class CurrentLocation
{
    public static Double latitude;
    public static Double longitude;

    /**
     * Returns the distance in metres. It returns null until a position is known. Null arguments
     * throw on unboxing.
     */
    public static Double distanceFromCurrent(Double latitude, Double longitude) {
        float[] results = new float[2];

        Double currentLatitude = CurrentLocation.latitude;

        if ((currentLatitude == null) || (CurrentLocation.longitude == null)) {
            return null;
        }

        Location.distanceBetween(currentLatitude, CurrentLocation.longitude, latitude, longitude, results);

        return results[0] * 1.0;
    }

}
