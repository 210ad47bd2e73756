package asia.diningcity.android.customs.amap_cluster;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

/**
 * Listener for marker click event.
 */
public interface ClusterClickListener {

  /**
   * Called when a marker is clicked. items is the markers that in this cluster
   *
   * @param marker The marker that was clicked.
   * @param item The item that in this cluster.
   *
   */
  void onClusterClick(Marker marker, ArrayList item);
}
