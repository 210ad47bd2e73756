/*
 * On each finger lift, the middle of the visible region becomes the new center and is saved on the
 * map view if it differs from the stored one. While touchEnabled is false, the visible corners are
 * also reported to the collection listener. The report is flagged when the center moved farther
 * than a tenth of the visible height. While touchEnabled is true, only the center is updated, and
 * the camera listener sends the initial report.
 */
package asia.diningcity.android.customs;

import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import callbacks.CollectionListener;

class MapTouchFitListener implements AMap.OnMapTouchListener {
  public final DCCollectionMapView mapView;
  public final CollectionListener listener;

  public MapTouchFitListener(DCCollectionMapView mv, CollectionListener l) {
    mapView = mv;
    listener = l;
  }

  @Override
  public final void onTouch(MotionEvent motionEvent) {
    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
      LatLng swLatLng = mapView.aMap.getProjection().getVisibleRegion().latLngBounds.southwest;
      LatLng neLatLng = mapView.aMap.getProjection().getVisibleRegion().latLngBounds.northeast;
      Double lat = (swLatLng.latitude + neLatLng.latitude) / 2;
      Double lng = (swLatLng.longitude + neLatLng.longitude) / 2;
      float[] results = new float[3];
      // Measures the move from the old center, so this call has to run before the fields are
      // overwritten below.
      Location.distanceBetween(lat, lng, mapView.centerLat, mapView.centerLng, results);

      // height of the visible region
      float[] diffHD = new float[3];
      // Uses the north-east longitude for both points, so diffHD[0] is the north-south span in
      // meters.
      Location.distanceBetween(mapView.aMap.getProjection().getVisibleRegion().latLngBounds.northeast.latitude, mapView.aMap.getProjection()
              .getVisibleRegion().latLngBounds.northeast.longitude, mapView.aMap.getProjection().getVisibleRegion().latLngBounds.southwest
          .latitude, mapView.aMap.getProjection().getVisibleRegion().latLngBounds.northeast.longitude, diffHD);

      float threshold = diffHD[0] / 10;
      // Double.equals compares exact values, so a shift of any size counts as a change.
      if (!lat.equals(mapView.centerLat) || !lng.equals(mapView.centerLng)) {
        mapView.centerLat = lat;
        mapView.centerLng = lng;
        if (!mapView.touchEnabled) {
          // Example: a visible height of 1,000 m gives a threshold of 100 m, so a 120 m center
          // move passes true.
          listener.onBoundsChanged((results[0] > threshold), swLatLng.latitude, swLatLng.longitude, neLatLng.latitude, neLatLng.longitude);
        }
      }
    }
  }
}
