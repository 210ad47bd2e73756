/*
 * Holds the items merged into one map point, its fixed position (the first item's position, as the
 * manager creates it) and the marker drawn for it, which the manager assigns.
 */
package asia.diningcity.android.customs.amap_cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

/**
 * 一个最小的聚合单元.marker信息在此改
 * 数据结构保存professionItem的列表,gps定位
 */

public class Cluster {
    //保存被聚合的点,主要用于点击展开
    public final ArrayList<ClusterItem> items;
    //GPS定位
    public final LatLng position;
    //cluster的marker
    public Marker marker;

    /**
     * Items start empty, and the caller adds the first item.
     */
    public Cluster(LatLng latLng) {
        position  = latLng;
        items = new ArrayList<>();
    }

}
