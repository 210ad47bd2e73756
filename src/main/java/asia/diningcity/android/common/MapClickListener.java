/*
 * Forwards any tap on the AMap to the RestaurantMapView's gesture-action callback; if no callback
 * is set, the tap does nothing.
 */
package asia.diningcity.android.common;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import kotlin.jvm.functions.Function0;

public final class MapClickListener implements AMap.OnMapClickListener {
    public final RestaurantMapView mapView;

    public MapClickListener(RestaurantMapView restaurantMapView) {
        this.mapView = restaurantMapView;
    }

    @Override // com.amap.api.maps.AMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        int i = RestaurantMapView.STATE_IDLE;
        // The tapped LatLng is not passed on, so listeners learn only that a gesture happened.
        Function0 onMapGestureActionListener = this.mapView.getOnMapGestureActionListener();
        if (onMapGestureActionListener != null) {
            onMapGestureActionListener.invoke();
        }
    }
}
