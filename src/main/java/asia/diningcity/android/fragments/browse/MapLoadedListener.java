/*
 * Sets the first camera view once the map has loaded. It uses a box around the current location,
 * else the fragment's region bounds, else a fixed box. The box center is stored as the fragment's
 * last position before the camera moves, so the distance checks in the camera and touch listeners
 * start from this view.
 */
package asia.diningcity.android.fragments.browse;

import asia.diningcity.android.utilities.CurrentLocation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

class MapLoadedListener implements AMap.OnMapLoadedListener {
    public final DCBrowseMapFragment fragment;

    public MapLoadedListener(DCBrowseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        LatLng northeastBound = null;
        LatLng southwestBound = null;
        // A coordinate that is null or exactly 0.0 counts as unknown. A known location gets a box
        // of 0.07 degrees on each side, so latitude 31.2 spans 31.13 to 31.27.
        if (CurrentLocation.latitude != null && CurrentLocation.longitude != null
                && CurrentLocation.latitude != 0.0 && CurrentLocation.longitude != 0.0) {
            northeastBound = new LatLng(CurrentLocation.latitude + 0.07,
                    CurrentLocation.longitude + 0.07);
            southwestBound = new LatLng(CurrentLocation.latitude - 0.07,
                    CurrentLocation.longitude - 0.07);
        } else if (fragment.region != null) {
            northeastBound = new LatLng(fragment.region.getNeLat(), fragment.region.getNeLng());
            southwestBound = new LatLng(fragment.region.getSwLat(), fragment.region.getSwLng());
        } else {
            northeastBound = new LatLng(31.30040008544922, 121.54370147705077);
            southwestBound = new LatLng(31.16040008544922, 121.40370147705079);
        }

        fragment.lastLatitude = (northeastBound.latitude + southwestBound.latitude) / 2.0;
        fragment.lastLongitude = (northeastBound.longitude + southwestBound.longitude) / 2.0;

        LatLngBounds constraintBounds = new LatLngBounds(southwestBound, northeastBound);
        fragment.map.moveCamera(CameraUpdateFactory.newLatLngBounds(constraintBounds, 0));
    }
}
