/*
 * Groups the ClusterItem positions that fall inside the current AMap viewport into Cluster objects
 * and draws one marker per cluster. The constructor and each finished camera move set
 * clusterDistance and post message 0 to the "calculateCluster" thread. That thread puts each
 * visible item into the first cluster whose centre is nearer than clusterDistance, or starts a new
 * cluster at the item. It then posts a copy of the result to the "addMarker" thread, which fades
 * the old markers out and adds new ones. The shared calculating flag lets a running pass abandon
 * itself once a newer request is posted, and a what==1 message adds a single item incrementally.
 */
package asia.diningcity.android.customs.amap_cluster;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import asia.diningcity.android.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * 地理聚合的逻辑实现
 */

public class AMapClusterManager implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
  //解析过后的list经过这个回调
  public ClusterClickListener clickListener;
  //存储所有的marker,后续用于动画管理
  public final ArrayList<Marker> markers = new ArrayList<>();
  //List of marker options to be added
  public ArrayList<ClusterItem> clusterItems;
  //地图实例
  public final AMap map;
  //处理增加marker逻辑
  public final HandlerThread addMarkerThread;
  /**
   * Runs on addMarkerThread, so every marker add, removal and icon change goes through this one
   * queue in order.
   */
  public final Handler markerHandler;
  //处理聚合计算
  public final HandlerThread calculateThread;
  /**
   * Runs on calculateThread: what 0 rebuilds every cluster, and what 1 places one new item.
   */
  public final Handler calculateHandler;
  //经过聚合计算后的结果
  public final ArrayList<Cluster> clusters;
  //是否正在计算
  public boolean calculating = false;
  //cluster图标提供者
  public ClusterIconProvider iconProvider;
  //地图渲染淡入
  public final AlphaAnimation fadeInAnimation = new AlphaAnimation(0,1);
  /**
   * Merge radius in screen pixels.
   */
  public int gridSize;
  /**
   * gridSize converted to metres at the current zoom, for comparison with calculateLineDistance;
   * for example 2 m per pixel with gridSize 50 gives 100 m.
   */
  public double clusterDistance;

  public final Context context;

  /**
   * Maps a cluster size to its icon, holding at most 80 entries.
   */
  public final LruCache<Integer, BitmapDescriptor> iconCache = new IconCache(80);

  /**
   * Keeps the given item list as is, without copying it; what==1 messages append to this same
   * list.
   */
  public AMapClusterManager(AMap map, ArrayList<ClusterItem> items, int gridSize,Context context){
    super();
    this.clusterItems = items;
    this.context = context;
    this.clusters = new ArrayList<>();
    this.map = map;
    this.gridSize = gridSize;
    // Must be set before the first calculation is posted below.
    this.clusterDistance = this.map.getScalePerPixel() * this.gridSize;
    this.map.setOnCameraChangeListener(this);
    this.map.setOnMarkerClickListener(this);

    addMarkerThread = new HandlerThread("addMarker");
    addMarkerThread.start();
    calculateThread = new HandlerThread("calculateCluster");
    calculateThread.start();
    markerHandler = new MarkerHandler(addMarkerThread.getLooper());
    calculateHandler = new CalculateHandler(calculateThread.getLooper());
    // The flag is raised before posting so a pass in progress stops, and removeMessages leaves at
    // most one recompute waiting.
    calculating = true;
    calculateHandler.removeMessages(0);
    calculateHandler.sendEmptyMessage(0);
  }

  @Override
  public final void onCameraChange(CameraPosition cameraPosition) {
  }

  @Override
  public final void onCameraChangeFinish(CameraPosition cameraPosition) {
    // Metres per pixel change with zoom, so the radius is recomputed before reclustering.
    this.clusterDistance = this.map.getScalePerPixel() * this.gridSize;
    calculating = true;
    calculateHandler.removeMessages(0);
    calculateHandler.sendEmptyMessage(0);
  }

  //计算聚合
  public class CalculateHandler extends Handler {
    public CalculateHandler(Looper looper) {
      super(looper);
    }
    @Override
    public final void handleMessage(Message msg) {
      if(msg.what == 0){
        // Cleared at the start; a request posted during the loop sets it again, which makes both
        // checks below return early.
        calculating = false;
        // Shared with the what==1 branch, and both run on this thread, so they never interleave.
        clusters.clear();
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        for(ClusterItem item: clusterItems){

          if(calculating){
            return;
          }
          LatLng latLng = item.getPosition();
          // Items outside the viewport get no marker until a later camera move brings them in.
          if(!bounds.contains(latLng)){
            continue;
          }
          // The first cluster within range wins, not the nearest, and a cluster keeps its first
          // item's position. With a 100 m radius, A at 0 m starts a cluster, B at 80 m joins it,
          // and C at 150 m starts its own.
          Cluster closest = findNearbyCluster(latLng, clusters);
          if(closest!=null){
            closest.items.add(item);
          }else{
            Cluster cluster = new Cluster(latLng);
            clusters.add(cluster);
            cluster.items.add(item);
          }
        }

        // A copy is sent so the marker thread iterates a list that the next pass's clear() does
        // not touch.
        List<Cluster> newClusters = new ArrayList<>();
        newClusters.addAll(clusters);

        Message message = Message.obtain();
        message.what = 0;
        message.obj = newClusters;
        //如果不计算了,就不请求计算
        if(calculating){
          return;
        }
        markerHandler.sendMessage(message);

      }else if( msg.what == 1){

        ClusterItem clusterItem = (ClusterItem)msg.obj;
        // Appended even when off screen, so later full passes include it.
        clusterItems.add(clusterItem);
        Log.i("cluster.dev", "calculate single cluster");
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        LatLng latLng = clusterItem.getPosition();
        if(!bounds.contains(latLng)){
          return;
        }
        Cluster closest = findNearbyCluster(latLng, clusters);
        if(closest!=null){
          closest.items.add(clusterItem);
          Message message = Message.obtain();
          message.what = 2;
          message.obj = closest;
          // Any pending icon refresh is replaced by this one, posted after 5 ms, so a burst of
          // additions causes fewer redraws.
          markerHandler.removeMessages(2);
          markerHandler.sendMessageDelayed(message,5);
        }else{
          Cluster cluster = new Cluster(latLng);
          clusters.add(cluster);
          cluster.items.add(clusterItem);
          Message message = Message.obtain();
          message.what =1;
          message.obj = cluster;
          // A new cluster needs its own marker, not just an icon refresh.
          markerHandler.sendMessage(message);
        }
      }
    }
  }

  //在地图中增加/删除/改变 Marker
  public class MarkerHandler extends Handler {
    public MarkerHandler(Looper looper) {
      super(looper);
    }
    @Override
    public final void handleMessage(Message msg) {
      if(msg.what == 0){
        List<Cluster> clusters = (List<Cluster>)msg.obj;
        // Old markers fade out while the new ones fade in.
        clearMarkers();
        for(Cluster cluster: clusters){
          addClusterMarker(cluster);
        }
      }else if(msg.what == 1){
        Cluster cluster = (Cluster)msg.obj;
        addClusterMarker(cluster);
      }else if(msg.what == 2){
        Cluster cluster = (Cluster)msg.obj;
        // Depends on an earlier 0 or 1 message having set cluster.marker; this queue handles
        // messages in the order they were sent.
        cluster.marker.setIcon(getClusterIcon(cluster.items.size(), cluster));
      }
    }
  }

  /**
   * Raises calculating so a running pass exits, drops queued work, stops both loopers, and removes
   * markers at once without fading. The manager cannot recalculate after this.
   */
  public final void destroy(){
    this.calculating = true;
    calculateHandler.removeCallbacksAndMessages(null);
    markerHandler.removeCallbacksAndMessages(null);
    calculateThread.quit();
    addMarkerThread.quit();
    for(Marker marker: markers){
      marker.remove();
    }
    markers.clear();
    iconCache.evictAll();
  }

  //立即移除所有marker
  public final void removeAllMarkers(){
    // Removes markers immediately, with no fade.
    for(Marker marker: markers){
      marker.remove();
    }
    markers.clear();
  }

  //淡出后移除当前的marker
  public final void clearMarkers(){
    // The copy lets markers be emptied at once for the new markers while the old ones fade. One
    // listener shares the copy: the first end callback removes them all and clears it, so later
    // callbacks find it empty.
    final ArrayList<Marker> markersToRemove = new ArrayList<>();
    markersToRemove.addAll(markers);
    AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
    MyAnimationListener listener = new MyAnimationListener();
    listener.markers = markersToRemove;
    for(Marker marker: markersToRemove){
      marker.setAnimation(alphaAnimation);
      marker.setAnimationListener(listener);
      marker.startAnimation();
    }
    markers.clear();
  }


  /**
   * The marker is centred on the cluster and carries the cluster as its object so onMarkerClick
   * can recover it. It is also stored on the cluster for what-2 icon updates.
   */
  public final void addClusterMarker(Cluster cluster){
    LatLng latLng = cluster.position;
    MarkerOptions markerOptions = new MarkerOptions()
            .anchor(0.5f,0.5f)
            .icon(getClusterIcon(cluster.items.size(),cluster))
            .position(latLng);
    final Marker marker = this.map.addMarker(markerOptions);
    // The same fade-in animation instance is shared by every marker.
    marker.setAnimation(fadeInAnimation);
    marker.setObject(cluster);
    marker.startAnimation();

    cluster.marker = marker;
    markers.add(marker);
  }

  public final BitmapDescriptor getClusterIcon(int clusterSize, Cluster cluster){
    BitmapDescriptor icon = (BitmapDescriptor) iconCache.get(clusterSize);
    // Icons for sizes above one come from the cache by count alone, so two clusters of equal size
    // share an icon. A size of one is rebuilt every time, though it is still cached.
    if(icon!=null && clusterSize !=1){
      return icon;
    }
    View clusterIconContainer = new ImageView(context);
    // The provider is called twice, and a null result falls back to the built-in drawable.
    if(iconProvider !=null && iconProvider.getIcon2(clusterSize,cluster)!=null){
      clusterIconContainer.setBackground(iconProvider.getIcon2(clusterSize,cluster));
    }else {
      clusterIconContainer.setBackgroundResource(R.drawable.amap_cluster_mark_logo);
    }
    // Renders the view into a bitmap for the marker.
    icon = BitmapDescriptorFactory.fromView(clusterIconContainer);

    this.iconCache.put(clusterSize, icon);
    return icon;
  }

  /**
   * Scans clusters in insertion order and returns the first whose centre is closer than
   * clusterDistance metres, or null if there is none.
   */
  public final Cluster findNearbyCluster(LatLng latLng, ArrayList<Cluster> clusters){
    for(int i=0; i < clusters.size(); i++){
      Cluster c = clusters.get(i);
      LatLng center = c.position;
      double distance = AMapUtils.calculateLineDistance(latLng, center);
      if(distance<clusterDistance){
        return c;
      }
    }
    return null;
  }

  /**
   * Returning true consumes the tap, so with no listener every tap is swallowed. False is returned
   * only for a marker whose object is not set.
   */
  @Override
  public final boolean onMarkerClick(Marker marker) {
    if(clickListener==null){
      return true;
    }
    Cluster cluster = (Cluster) marker.getObject();
    if(cluster!=null){
      clickListener.onClusterClick(marker,cluster.items);
      return true;
    }
    return false;
  }

  //动画消失监听器
  public class MyAnimationListener implements Animation.AnimationListener{
    /**
     * The markers to remove once the fade-out ends.
     */
    public ArrayList<Marker> markers;
    @Override
    public final void onAnimationStart() {

    }

    @Override
    public final void onAnimationEnd() {
      for(Marker marker: markers){
        marker.remove();
      }
      markers.clear();
    }
  }

}
