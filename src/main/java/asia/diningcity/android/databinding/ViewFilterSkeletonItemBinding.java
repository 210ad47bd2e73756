/*
 * Wraps a LinearLayout that has no named child views, giving callers a typed root for a
 * placeholder row. inflate builds it from the skeleton layout, and bind only checks the root and
 * casts it.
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

public final class ViewFilterSkeletonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewFilterSkeletonItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterSkeletonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only lends layout params; addView below attaches on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_filter_skeleton_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterSkeletonItemBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked before the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFilterSkeletonItemBinding((LinearLayout) rootView);
  }
}
