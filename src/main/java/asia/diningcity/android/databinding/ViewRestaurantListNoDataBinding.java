/*
 * Binds the view_restaurant_list_no_data layout into a caller's container rather than into a view
 * of its own. inflate adds the layout's views to the given parent and then binds against that
 * parent. The resulting holder's root is the parent itself. Only the loading view and ly_no_data
 * are looked up, and both must be present.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsLoadingView;

public final class ViewRestaurantListNoDataBinding implements ViewBinding {
  /**
   * Holds whatever view was bound, which after inflate is the caller's parent; kept as plain View,
   * so bind needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DsLoadingView loading;

  @NonNull
  public final LinearLayout lyNoData;

  private ViewRestaurantListNoDataBinding(@NonNull View rootView,
      @NonNull DsLoadingView loading, @NonNull LinearLayout lyNoData) {
    this.rootView = rootView;
    this.loading = loading;
    this.lyNoData = lyNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null, so this fails fast with a message naming parent
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent without an attach flag attaches the inflated views to it, so they become
    // the parent's children.
    inflater.inflate(R.layout.view_restaurant_list_no_data, parent);
    // Binding on the parent means the lookups search all of the parent's children, not only the
    // ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewRestaurantListNoDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.loading;
      DsLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ly_no_data;
      LinearLayout lyNoData = ViewBindings.findChildViewById(rootView, id);
      if (lyNoData == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ViewRestaurantListNoDataBinding(rootView, loading, lyNoData);
    }
    // If ly_no_data is missing, loading is found first, id is R.id.ly_no_data, and its resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
