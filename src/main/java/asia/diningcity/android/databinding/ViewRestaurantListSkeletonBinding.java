/*
 * Binds the view_restaurant_list_skeleton layout straight into a caller's container. inflate
 * attaches the layout's views to the given parent and then binds against that parent. The holder's
 * root is the parent itself. Two children, loading and recycler, must both be found or bind throws
 * naming the first missing one.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsLoadingView;

public final class ViewRestaurantListSkeletonBinding implements ViewBinding {
  /**
   * After inflate, the caller's parent; typed as plain View so bind does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DsLoadingView loading;

  @NonNull
  public final RecyclerView recycler;

  private ViewRestaurantListSkeletonBinding(@NonNull View rootView,
      @NonNull DsLoadingView loading, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.loading = loading;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating if parent is null, with an exception named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflated views are attached to parent and become its
    // children.
    inflater.inflate(R.layout.view_restaurant_list_skeleton, parent);
    // Lookups therefore cover every child of parent, not just those inflated here.
    return bind(parent);
  }

  @NonNull
  public static ViewRestaurantListSkeletonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.loading;
      DsLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when loading and recycler were both found.
      return new ViewRestaurantListSkeletonBinding(rootView, loading, recycler);
    }
    // If recycler is missing, loading is found, id is R.id.recycler, and its resource name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
