/*
 * When the map camera stops on a center that differs from the one stored on the map view, this
 * records the new center and reports the visible south-west and north-east corners to the
 * collection listener. It shares centerLat, centerLng and touchEnabled with the map view and the
 * other map listeners. While touchEnabled is set, a report goes out as initial bounds and the flag
 * is cleared. Later reports go out as bounds changes, flagged when the center moved farther than a
 * tenth of the visible height.
 */
package asia.diningcity.android.customs;

import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

import callbacks.CollectionListener;

// Reports the visible bounds once the camera settles on a new center
class CameraChangeFinishListener implements AMap.OnCameraChangeListener {
  public final DCCollectionMapView mapView;
  public final CollectionListener listener;

  public CameraChangeFinishListener(DCCollectionMapView mv, CollectionListener l) {
    mapView = mv;
    listener = l;
  }

  @Override
  public final void onCameraChange(CameraPosition cameraPosition) {
  }

  @Override
  public final void onCameraChangeFinish(CameraPosition cameraPosition) {
    // This is an exact double comparison, so a stop on the stored center reports nothing. The
    // stored center is unboxed here, so it must already hold values, as the load handler sets
    // them.
    if (cameraPosition.target.latitude != mapView.centerLat.doubleValue() || cameraPosition.target.longitude != mapView.centerLng.doubleValue()) {
      float[] results = new float[3];
      // Measures the move from the old center, so this call has to run before the fields below are
      // overwritten.
      Location.distanceBetween(cameraPosition.target.latitude, cameraPosition.target.longitude, mapView.centerLat, mapView.centerLng, results);
      mapView.centerLat = cameraPosition.target.latitude;
      mapView.centerLng = cameraPosition.target.longitude;
      // a tenth of the visible latitude span, in meters
      LatLng spanNe = mapView.aMap.getProjection().getVisibleRegion().latLngBounds.northeast;
      LatLng spanSw = mapView.aMap.getProjection().getVisibleRegion().latLngBounds.southwest;
      float[] span = new float[1];
      // Uses the north-east longitude for both points, which makes this a purely north-south
      // distance.
      Location.distanceBetween(spanNe.latitude, spanNe.longitude, spanSw.latitude, spanNe.longitude, span);
      float diff = span[0] / 10;
      CollectionListener l = listener;
      LatLng vbSw = mapView.aMap.getProjection().getVisibleRegion().latLngBounds.southwest;
      LatLng vbNe = mapView.aMap.getProjection().getVisibleRegion().latLngBounds.northeast;
      if (mapView.touchEnabled) {
        l.onInitialBounds(vbSw.latitude, vbSw.longitude, vbNe.latitude, vbNe.longitude);
        mapView.touchEnabled = false;
      } else {
        // Example: a visible height of 2,000 m gives diff = 200 m, so a 250 m move passes true and
        // a 150 m move passes false.
        l.onBoundsChanged(results[0] > diff, vbSw.latitude, vbSw.longitude, vbNe.latitude, vbNe.longitude);
      }
    }
  }
}
