/*
 * Wraps a layout whose root LinearLayout is the only view exposed. There are no children to look
 * up, so bind only checks and casts the root.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.R;

public final class ItemRestaurantContentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout restaurantContentProfileLayout;

  private ItemRestaurantContentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout restaurantContentProfileLayout) {
    this.rootView = rootView;
    this.restaurantContentProfileLayout = restaurantContentProfileLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches it explicitly if
    // asked.
    View root = inflater.inflate(R.layout.item_restaurant_content_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantContentProfileBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so a null root gets a NullPointerException
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as restaurantContentProfileLayout, so both fields refer to the same object.
    // The cast throws ClassCastException if the root is not a LinearLayout.
    LinearLayout restaurantContentProfileLayout = (LinearLayout) rootView;

    return new ItemRestaurantContentProfileBinding((LinearLayout) rootView,
        restaurantContentProfileLayout);
  }
}
