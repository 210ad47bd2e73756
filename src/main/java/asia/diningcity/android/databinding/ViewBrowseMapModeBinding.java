/*
 * Binds a layout that is inflated straight into a caller's container, so the container itself
 * becomes the root. inflate attaches the layout's views to parent and then binds parent. bind
 * finds four child views by id and throws a NullPointerException naming the first one it cannot
 * find. The root is kept as a plain View and is never cast.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsButtonView;

public final class ViewBrowseMapModeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final DsButtonView mapReset;

  @NonNull
  public final FrameLayout myLocation;

  @NonNull
  public final RecyclerView restaurantList;

  private ViewBrowseMapModeBinding(@NonNull View rootView, @NonNull FrameLayout mapContainer,
      @NonNull DsButtonView mapReset, @NonNull FrameLayout myLocation,
      @NonNull RecyclerView restaurantList) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.mapReset = mapReset;
    this.myLocation = myLocation;
    this.restaurantList = restaurantList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrowseMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check despite the annotation, so a null parent fails here with the message
    // "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so the inflated
    // views become children of parent and the returned view is not needed.
    inflater.inflate(R.layout.view_browse_map_mode, parent);
    // Binds parent rather than a separate inflated root, so getRoot later returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewBrowseMapModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stops the sequence on null; with both map_reset and my_location absent, the
      // message names map_reset.
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_reset;
      DsButtonView mapReset = ViewBindings.findChildViewById(rootView, id);
      if (mapReset == null) {
        break missingId;
      }

      id = R.id.my_location;
      FrameLayout myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.restaurant_list;
      RecyclerView restaurantList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantList == null) {
        break missingId;
      }

      return new ViewBrowseMapModeBinding(rootView, mapContainer, mapReset, myLocation,
          restaurantList);
    }
    // Reports the resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
