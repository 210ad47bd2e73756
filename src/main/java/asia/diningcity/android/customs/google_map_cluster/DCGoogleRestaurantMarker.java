/*
 * Holds one restaurant's map position, title, discount text, id and guide type as a clustering
 * item, which the cluster renderer reads to choose and draw its pin.
 */
package asia.diningcity.android.customs.google_map_cluster;

import asia.diningcity.android.global.DCGuideType;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class DCGoogleRestaurantMarker implements ClusterItem {
  private LatLng latLng;
  private String title;
  /**
   * Null makes the renderer draw a picture-only pin; otherwise this text is drawn on the pin.
   */
  private String maxDiscount;
  private Integer restaurantId;
  private DCGuideType guideType;

  public DCGoogleRestaurantMarker(LatLng latLng, String title, String maxDiscount, Integer restaurantId, DCGuideType guideType) {
    this.latLng = latLng;
    this.title = title;
    this.maxDiscount = maxDiscount;
    this.restaurantId = restaurantId;
    this.guideType = guideType;
  }

  @Override
  public LatLng getPosition() {
    return this.latLng;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public String getSnippet() {
    // No snippet is offered to the marker.
    return null;
  }

  @Override
  public Float getZIndex() {
    // No z-index is supplied either; the library's default order applies.
    return null;
  }

  public String getMaxDiscount() {
    return this.maxDiscount;
  }

  public Integer getRestaurantId() {
    return this.restaurantId;
  }

  public DCGuideType getGuideType() {
    return guideType;
  }

  /**
   * The only setter; the other fields are fixed at construction.
   */
  public void setGuideType(DCGuideType guideType) {
    this.guideType = guideType;
  }
}
