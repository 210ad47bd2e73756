/*
 * Gives typed access to the single RecyclerView in the fragment_restaurant_menu layout, whose root
 * must be a LinearLayout. inflate inflates the layout and passes its root to bind, which returns
 * the holder or throws if the list view is absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class FragmentRestaurantMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menusRecyclerView;

  private FragmentRestaurantMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView menusRecyclerView) {
    this.rootView = rootView;
    this.menusRecyclerView = menusRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the parent only supplies layout params. The parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_restaurant_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    // With only one lookup, a break always leaves id equal to R.id.menusRecyclerView, so that is
    // the only id the exception below can name.
    missingId: {
      id = R.id.menusRecyclerView;
      RecyclerView menusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menusRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentRestaurantMenuBinding((LinearLayout) rootView, menusRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
