/*
 * When a finger lifts from the map, compares the visible region's center with the fragment's last
 * recorded position. It shows the search button if the center moved more than half the visible
 * height and hides it otherwise. Unlike the camera listener it never fetches, and on each lift it
 * stores the new center as the last position, which the camera and load listeners share.
 */
package asia.diningcity.android.fragments.browse;

import android.location.Location;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

class MapTouchListener
        implements AMap.OnMapTouchListener {
    public final DCBrowseMapFragment fragment;

    public MapTouchListener(DCBrowseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

        // Only ACTION_UP is handled; down and move events pass through with no effect.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            LatLng southwestBound = fragment.map.getProjection().getVisibleRegion().latLngBounds.southwest;
            LatLng northeastBound = fragment.map.getProjection().getVisibleRegion().latLngBounds.northeast;
            Double centerLatitude = (southwestBound.latitude + northeastBound.latitude) / 2;
            Double centerLongitude = (southwestBound.longitude + northeastBound.longitude) / 2;
            float[] distance = new float[3];
            Location.distanceBetween(centerLatitude, centerLongitude, fragment.lastLatitude, fragment.lastLongitude, distance);
            float[] mapHeight = new float[3];
            // The height is measured north to south along the northeast corner's longitude, so a
            // 3000 m tall view gives a 1500 m threshold.
            Location.distanceBetween(fragment.map.getProjection().getVisibleRegion().latLngBounds.northeast.latitude,
                    fragment.map.getProjection().getVisibleRegion().latLngBounds.northeast.longitude,
                    fragment.map.getProjection().getVisibleRegion().latLngBounds.southwest.latitude,
                    fragment.map.getProjection().getVisibleRegion().latLngBounds.northeast.longitude,
                    mapHeight);

            float radius = mapHeight[0] / 2.0f;

            if (distance[0] > radius) {
                fragment.searchButton.setVisibility(View.VISIBLE);
            } else {
                fragment.searchButton.setVisibility(View.GONE);
            }

            fragment.lastLatitude = centerLatitude;
            fragment.lastLongitude = centerLongitude;
        }
    }
}
