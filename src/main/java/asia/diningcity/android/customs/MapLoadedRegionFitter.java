/*
 * Once the map has loaded, this picks a box to show, stores its middle as the map view's center
 * and moves the camera to fit the box. The camera-change and touch listeners compare against that
 * stored center. It is set before moveCamera so that the later camera-finish check measures
 * against this box's middle.
 */
package asia.diningcity.android.customs;

import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.utilities.CurrentLocation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

// Fits the camera around the current location, else the region, else a fixed default area
class MapLoadedRegionFitter implements AMap.OnMapLoadedListener {
  public final DCCollectionMapView mapView;
  public final DCRegionModel region;

  public MapLoadedRegionFitter(DCCollectionMapView mv, DCRegionModel r) {
    mapView = mv;
    region = r;
  }

  @Override
  public final void onMapLoaded() {
    LatLng northeast;
    LatLng southwest;
    // A location counts only when both coordinates are non-null and non-zero, so zero is treated
    // as unknown.
    if (CurrentLocation.latitude != null && CurrentLocation.longitude != null && CurrentLocation.latitude.doubleValue() != 0 && CurrentLocation
        .longitude.doubleValue() != 0) {
      // Example: at latitude 31.23 and longitude 121.47, the box runs from 31.20 to 31.26 and from
      // 121.44 to 121.50, which is 0.06 degrees each way.
      northeast = new LatLng(CurrentLocation.latitude.doubleValue() + 0.03, CurrentLocation.longitude.doubleValue() + 0.03);
      southwest = new LatLng(CurrentLocation.latitude.doubleValue() - 0.03, CurrentLocation.longitude.doubleValue() - 0.03);
    } else {
      if (region != null) {
        northeast = new LatLng(region.getNeLat(), region.getNeLng());
        southwest = new LatLng(region.getSwLat(), region.getSwLng());
      } else {
        northeast = new LatLng(31.26040008544922, 121.50370147705078);
        southwest = new LatLng(31.200400085449218, 121.44370147705078);
      }
    }
    mapView.centerLat = (northeast.latitude + southwest.latitude) / 2;
    mapView.centerLng = (northeast.longitude + southwest.longitude) / 2;
    LatLngBounds bounds = new LatLngBounds(southwest, northeast);
    // A padding of 0 fits the box to the view's edges.
    mapView.aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
  }
}
