/*
 * Reacts to the end of each camera move by measuring how far the map center has travelled since
 * the last recorded position. That position lives in the fragment's lastLatitude and
 * lastLongitude, which the touch and load listeners also write. A move larger than half the
 * visible height refetches restaurants and shows the search button; a smaller move hides the
 * button.
 */
package asia.diningcity.android.fragments.browse;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

class CameraChangeListener implements AMap.OnCameraChangeListener {
    public final DCBrowseMapFragment fragment;

    public CameraChangeListener(DCBrowseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Exact equality skips only a move that lands on the very same coordinates, and the
        // recorded position is then left as it is.
        if (cameraPosition.target.latitude == fragment.lastLatitude &&
                cameraPosition.target.longitude == fragment.lastLongitude) {
            return;
        }
        float[] distance = new float[3];
        Location.distanceBetween(cameraPosition.target.latitude, cameraPosition.target.longitude,
                fragment.lastLatitude, fragment.lastLongitude, distance);

        float[] span = new float[1];
        Location.distanceBetween(fragment.map.getProjection().getVisibleRegion().latLngBounds.northeast.latitude,
                cameraPosition.target.longitude,
                fragment.map.getProjection().getVisibleRegion().latLngBounds.southwest.latitude,
                cameraPosition.target.longitude, span);
        // span[0] is the north-south extent of the visible region at the target's longitude, so a
        // 4000 m tall view gives a 2000 m threshold.
        float radius = span[0] / 2.0f;

        if (distance[0] > radius) {
            fragment.fetchRestaurants();
            fragment.searchButton.setVisibility(View.VISIBLE);
        } else {
            fragment.searchButton.setVisibility(View.GONE);
        }

        fragment.lastLatitude = cameraPosition.target.latitude;
        fragment.lastLongitude = cameraPosition.target.longitude;
    }
}
