/*
 * LRU cache of marker icons keyed by cluster size.
 */
package asia.diningcity.android.customs.amap_cluster;

import android.util.LruCache;

import com.amap.api.maps.model.BitmapDescriptor;

/**
 * 内部类,用来保存不同聚合数量时的marker icon
 */

class IconCache extends LruCache<Integer, BitmapDescriptor> {
  public IconCache(int maxSize) {
      super(maxSize);
  }

  /**
   * Does nothing when an entry is evicted or replaced.
   */
  @Override
  public final void entryRemoved(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {

  }

}
