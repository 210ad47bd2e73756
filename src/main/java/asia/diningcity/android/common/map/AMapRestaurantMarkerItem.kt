/*
 * Wraps a restaurant and its coordinates as a HasPosition item for clustering; equality and hash
 * code use only the restaurant id, so two items for the same restaurant at different coordinates
 * are equal.
 */
package asia.diningcity.android.common.map

import asia.diningcity.android.model.RestaurantModel
import com.amap.api.maps.model.LatLng

class AMapRestaurantMarkerItem(
    private val latLng: LatLng,
    val restaurant: RestaurantModel
) : HasPosition {

    override fun getPosition(): LatLng = latLng

    /** 对象实例比较*/
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as AMapRestaurantMarkerItem

        if (restaurant.id != other.restaurant.id) return false

        return true
    }

    /** 对象实例hash code */
    override fun hashCode(): Int {
        return restaurant.id.toInt()
    }
}
