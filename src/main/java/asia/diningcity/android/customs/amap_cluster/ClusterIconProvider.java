/*
 * Lets the caller supply a cluster's icon drawable.
 */
package asia.diningcity.android.customs.amap_cluster;

import android.graphics.drawable.BitmapDrawable;

public interface ClusterIconProvider {
  /**
   * Returning null selects the default drawable.
   */
  BitmapDrawable getIcon2(int clusterSize, Cluster cluster);
}
