/*
 * Binds the map-mode layout, whose views are inflated straight into a required parent, and gives
 * typed access to the map container, reset button, location frame and restaurant list. inflate
 * adds the layout's children to the parent and then binds against the parent itself, so getRoot
 * returns the caller's container, not a new view. bind searches the given view's descendants for
 * four ids in order and throws naming the first one it cannot find.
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

public final class ViewEventMapModeBinding implements ViewBinding {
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

  private ViewEventMapModeBinding(@NonNull View rootView, @NonNull FrameLayout mapContainer,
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
  public static ViewEventMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is annotated non-null but is still checked, because the children need a container
    // to go into. A null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so the lookups that
    // follow search parent.
    inflater.inflate(R.layout.view_event_map_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventMapModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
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

      // rootView is stored as given, so a binding made by inflate has the caller's parent as its
      // root.
      return new ViewEventMapModeBinding(rootView, mapContainer, mapReset, myLocation,
          restaurantList);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName turns it into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
