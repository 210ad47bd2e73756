/*
 * A HasPosition item whose position and hash code throw NullPointerException, as does equals
 * against another instance; only the identity and class checks return normally.
 */
package asia.diningcity.android.common.map

import com.amap.api.maps.model.LatLng

class AMapRestaurantV1MarkerItem : HasPosition {

    override fun getPosition(): LatLng = throw NullPointerException()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as AMapRestaurantV1MarkerItem

        throw NullPointerException()
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

}
