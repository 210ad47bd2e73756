/*
 * Immutable latitude and longitude pair with value equality, hashing and a string form, built the
 * same way as MapBounds.
 */
package asia.diningcity.android.data;

public final class MapPosition {
    public final double lat;
    public final double lng;

    public MapPosition(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final boolean equals(Object object) {
        if (this==object)
            return true;
        if (!(object instanceof MapPosition))
            return false;
        MapPosition other = (MapPosition) object;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode below.
        if (Double.compare(lat, other.lat)!= 0 || Double.compare(lng, other.lng)!= 0)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(lat)* 31 + Double.hashCode(lng);
    }

    @Override
    public final String toString() {
        return "MapPosition(lat=" + lat + ", lng=" + lng + ")";
    }
}
