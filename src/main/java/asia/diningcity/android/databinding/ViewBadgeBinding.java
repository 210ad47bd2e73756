/*
 * Wraps R.layout.view_badge, whose root RelativeLayout is the only view exposed. bind does no
 * child lookups, so it cannot fail on a missing id. It fails only on a null root or on a root that
 * is not a RelativeLayout.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import asia.diningcity.android.R;

public final class ViewBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout notificationBadge;

  private ViewBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notificationBadge) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // notificationBadge is the root cast again, so it and getRoot() are the same object. A root of
    // another type throws a ClassCastException here.
    RelativeLayout notificationBadge = (RelativeLayout) rootView;

    return new ViewBadgeBinding((RelativeLayout) rootView, notificationBadge);
  }
}
