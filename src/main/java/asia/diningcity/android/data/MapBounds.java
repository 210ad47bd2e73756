/*
 * Immutable value holding the northeast and southwest corners of a map area as latitude and
 * longitude pairs, with value-based equality, hashing and a readable string form.
 */
package asia.diningcity.android.data;

public final class MapBounds {
    public final double northeastLat;
    public final double northeastLng;
    public final double southwestLat;
    public final double southwestLng;

    public MapBounds(double northeastLat, double northeastLng, double southwestLat, double southwestLng) {
        this.northeastLat = northeastLat;
        this.northeastLng = northeastLng;
        this.southwestLat = southwestLat;
        this.southwestLng = southwestLng;
    }

    @Override
    public final boolean equals(Object object) {
        if (this==object)
            return true;
        if (!(object instanceof MapBounds))
            return false;

        MapBounds other = (MapBounds) object;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode below.
        if (Double.compare(northeastLat, other.northeastLat) != 0 ||
            Double.compare(northeastLng, other.northeastLng) != 0 ||
            Double.compare(southwestLat, other.southwestLat) != 0 ||
            Double.compare(southwestLng, other.southwestLng) != 0)
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four field hashes in declaration order with multiplier 31, so bounds that are
        // equal under equals hash equally, while swapping the two corners changes the hash.
        return ((Double.hashCode(northeastLat) * 31 +
                Double.hashCode(northeastLng)) * 31 +
                Double.hashCode(southwestLat)) * 31 +
                Double.hashCode(southwestLng);
    }

    @Override
    public final String toString() {
        return "MapBounds(northeastLat=" + northeastLat + ", northeastLng=" + northeastLng + ", southwestLat=" + southwestLat + ", southwestLng=" + southwestLng + ")";
    }
}
