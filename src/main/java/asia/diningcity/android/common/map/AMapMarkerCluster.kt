package asia.diningcity.android.common.map

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker

class AMapMarkerCluster(

    /** 中心点坐标 */
    val centerPosition: LatLng

) {

    /** 聚合标记 */
    var marker: Marker? = null

    /** 是否选中状态 */
    var selected: Boolean = false

    /** 聚合项列表 */
    val items: MutableList<HasPosition> = mutableListOf()

    val markerCount: Int get() = items.size

    fun addMarkerItem(item: AMapMarkerItem) { items.add(MarkerItemPosition(item)) }

    /** Equal when its marker item is, so a cluster rebuilt from the same items equals the old one. */
    private data class MarkerItemPosition(val item: AMapMarkerItem) : HasPosition {
        override fun getPosition(): LatLng = item.position
    }

    /** 对象实例比较*/
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as AMapMarkerCluster

        // Equality and hash use only items, so adding an item changes the hash of a cluster
        // already stored in a hash set or map.
        if (items != other.items) return false

        return true
    }

    /** 对象实例hash code */
    override fun hashCode(): Int {
        return items.hashCode()
    }
}
