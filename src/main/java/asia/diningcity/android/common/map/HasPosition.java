/*
 * Contract for objects that expose a map position as an AMap LatLng.
 */
package asia.diningcity.android.common.map;

import com.amap.api.maps.model.LatLng;

public interface HasPosition {
    LatLng getPosition();
}
