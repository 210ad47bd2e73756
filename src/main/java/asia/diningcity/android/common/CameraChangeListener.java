/*
 * Reports finished camera moves on a RestaurantMapView's AMap back to the view's listeners. When a
 * move ends, it reads the map's visible region. While the view's pendingCameraMoves counter is
 * above zero, it fires only the camera-change callback. Otherwise it turns the region's corners
 * into a MapBounds and passes that to the bounds callback. DecrementRunnable lowers the same
 * counter.
 */
package asia.diningcity.android.common;

import asia.diningcity.android.data.MapBounds;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CameraChangeListener implements AMap.OnCameraChangeListener {
    public final RestaurantMapView mapView;

    public CameraChangeListener(RestaurantMapView restaurantMapView) {
        this.mapView = restaurantMapView;
    }

    /**
     * Intermediate camera updates are ignored; all reporting happens once a move finishes.
     */
    @Override // com.amap.api.maps.AMap.OnCameraChangeListener
    public final void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override // com.amap.api.maps.AMap.OnCameraChangeListener
    public final void onCameraChangeFinish(CameraPosition cameraPosition) {
        RestaurantMapView restaurantMapView = this.mapView;
        VisibleRegion visibleRegion = restaurantMapView.viewMap.getMap().getProjection().getVisibleRegion();
        // If the projection gives no visible region, neither callback fires.
        if (visibleRegion != null) {
            // While camera moves are still pending, only report the camera change, not the new bounds
            if (restaurantMapView.pendingCameraMoves > 0) {
                Function0 onMapCameraChangeListener = restaurantMapView.getOnMapCameraChangeListener();
                if (onMapCameraChangeListener != null) {
                    onMapCameraChangeListener.invoke();
                    return;
                }
                // With no camera listener set, the pending case still returns here, so the bounds
                // listener is not reached either.
                return;
            }
            LatLngBounds latLngBounds = visibleRegion.latLngBounds;
            LatLng northeast = latLngBounds.northeast;
            LatLng southwest = latLngBounds.southwest;
            // MapBounds takes northeast latitude, northeast longitude, southwest latitude and
            // southwest longitude, in that order.
            MapBounds mapBounds = new MapBounds(northeast.latitude, northeast.longitude, southwest.latitude, southwest.longitude);
            Function1 onMapBoundsChangeListener = restaurantMapView.getOnMapBoundsChangeListener();
            if (onMapBoundsChangeListener != null) {
                onMapBoundsChangeListener.invoke(mapBounds);
            }
        }
    }
}
