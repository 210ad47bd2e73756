/*
 * Wraps a restaurant model and its coordinates as a clustering item, with the restaurant name as
 * title and no snippet or z-index. Equality and hash use only data.id, so two items with the same
 * restaurant id are equal even at different positions.
 */
package asia.diningcity.android.common.map

import asia.diningcity.android.model.DCRestaurantV2Model
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class GoogleMapRestaurantClusterItem(val center: LatLng, val data: DCRestaurantV2Model): ClusterItem {
    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return data.name
    }

    override fun getZIndex(): Float? = null

    override fun getPosition(): LatLng {
        return center
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoogleMapRestaurantClusterItem

        if (data.id != other.data.id) return false

        return true
    }

    override fun hashCode(): Int {
        return data.id
    }
}
