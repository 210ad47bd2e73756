package asia.diningcity.android.customs.amap_cluster;

import com.amap.api.maps.model.LatLng;

/**
 * marker的message.
 * 需要实现 getPosition() 获取marker的位置信息
 */

public interface ClusterItem {
  /**
   * Read on the calculate thread for the visible-bounds check and distance comparisons.
   */
  LatLng getPosition();
}
