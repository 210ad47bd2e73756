/*
 * Gives typed access to the view_restaurant_list_loading_item layout: a FrameLayout root holding a
 * content container, a loading view and a restaurant count text. Each inflate method ends in bind.
 * Bind looks up the three children in order and returns a holder only when all are found.
 * Otherwise it throws an exception naming the first missing ID.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsLoadingView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewRestaurantListLoadingItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the LinearLayout roots of the sibling list item bindings; bind
   * casts to it and throws ClassCastException on any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The LinearLayout child with ID content, distinct from the FrameLayout root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final DsLoadingView loading;

  @NonNull
  public final DsTextView restaurantCount;

  private ViewRestaurantListLoadingItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull DsLoadingView loading,
      @NonNull DsTextView restaurantCount) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
    this.restaurantCount = restaurantCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantListLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestaurantListLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout params, and the inflated view is what
    // bind gets. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_restaurant_list_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRestaurantListLoadingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A null lookup breaks here with id left on the missing view.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      DsLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.restaurant_count;
      DsTextView restaurantCount = ViewBindings.findChildViewById(rootView, id);
      if (restaurantCount == null) {
        break missingId;
      }

      // Reached only after content, loading and restaurant_count were all found.
      return new ViewRestaurantListLoadingItemBinding((FrameLayout) rootView, content, loading,
          restaurantCount);
    }
    // If restaurant_count is missing, content and loading are found, id is R.id.restaurant_count,
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
