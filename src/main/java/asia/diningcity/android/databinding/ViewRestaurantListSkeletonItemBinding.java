/*
 * Wraps the root of the view_restaurant_list_skeleton_item layout; the layout has no bound
 * children, so the holder carries only the root LinearLayout.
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

public final class ViewRestaurantListSkeletonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewRestaurantListSkeletonItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestaurantListSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestaurantListSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached afterwards if asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_restaurant_list_skeleton_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRestaurantListSkeletonItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only input validation here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ViewRestaurantListSkeletonItemBinding((LinearLayout) rootView);
  }
}
