/*
 * Binds the restaurant search history layout, whose only required child is a FlexboxLayout named
 * content. As with the profile tag binding, inflate puts the layout directly into a non-null
 * parent and then binds that parent, so the parent serves as the root.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ViewRestaurantSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout content;

  private ViewRestaurantSearchHistoryBinding(@NonNull View rootView,
      @NonNull FlexboxLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent during inflation, so bind(parent) can then find the
    // content view beneath it.
    inflater.inflate(R.layout.view_restaurant_search_history, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRestaurantSearchHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      FlexboxLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ViewRestaurantSearchHistoryBinding(rootView, content);
    }
    // With a single lookup, the only id that can reach this line is R.id.content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
