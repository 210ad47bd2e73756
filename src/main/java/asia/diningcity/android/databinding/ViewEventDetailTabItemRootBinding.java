/*
 * Wraps the tab item root layout, whose root view is an EventDetailTabItemView, and exposes only
 * that root. Both inflate overloads inflate detached, attach by hand when asked, and pass the
 * result to bind, which checks for null and casts.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.event.detail.EventDetailTabItemView;

/**
 * Typing the root as EventDetailTabItemView lets getRoot hand callers that class directly.
 */
public final class ViewEventDetailTabItemRootBinding implements ViewBinding {
  @NonNull
  private final EventDetailTabItemView rootView;

  private ViewEventDetailTabItemRootBinding(@NonNull EventDetailTabItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EventDetailTabItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailTabItemRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false keeps inflate returning the new root rather than parent. A true attachToParent needs a
   * non-null parent for addView.
   */
  @NonNull
  public static ViewEventDetailTabItemRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_event_detail_tab_item_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailTabItemRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not an EventDetailTabItemView. The
    // null check above runs first.
    return new ViewEventDetailTabItemRootBinding((EventDetailTabItemView) rootView);
  }
}
