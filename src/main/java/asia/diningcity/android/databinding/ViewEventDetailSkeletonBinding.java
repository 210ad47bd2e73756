/*
 * Wraps the event detail skeleton layout, whose root is a ScrollView, and exposes only that root,
 * with no child references. Both inflate overloads inflate the layout detached, optionally add it
 * to a parent, and hand it to bind, which casts it.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.R;

public final class ViewEventDetailSkeletonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ViewEventDetailSkeletonBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed so that inflate returns the ScrollView itself. Attaching happens afterwards
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ViewEventDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailSkeletonBinding bind(@NonNull View rootView) {
    // No child lookups happen, so this explicit check is the only validation of the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a ScrollView.
    return new ViewEventDetailSkeletonBinding((ScrollView) rootView);
  }
}
