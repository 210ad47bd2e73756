/*
 * Contract for anything the marker overlay can place on the map.
 */
package asia.diningcity.android.common.map

import com.amap.api.maps.model.LatLng

interface AMapMarkerItem {
    val position: LatLng
}
