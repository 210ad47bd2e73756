/*
 * Gives typed access to a tab item from the fourth gradient tab layout under a LinearLayout root:
 * an icon, an indicator view, a title text and a second text named unread. Callers inflate it with
 * or without a parent. bind then resolves the four child views in a fixed order, and it throws
 * instead of returning a partial binding when any one is missing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewGradientTabLayout4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Held as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View indicatorView;

  @NonNull
  public final CFTextView tabTitleTextView;

  @NonNull
  public final CFTextView unread;

  private ViewGradientTabLayout4Binding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull View indicatorView, @NonNull CFTextView tabTitleTextView,
      @NonNull CFTextView unread) {
    this.rootView = rootView;
    this.icon = icon;
    this.indicatorView = indicatorView;
    this.tabTitleTextView = tabTitleTextView;
    this.unread = unread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGradientTabLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tab is created detached and its root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGradientTabLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false parent only supplies layout params; the addView below attaches on request
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.view_gradient_tab_layout4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGradientTabLayout4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is icon, indicatorView, tabTitleTextView, unread; the first null breaks out with id on
    // it, so if both title and unread are absent the message names only tabTitleTextView.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tabTitleTextView;
      CFTextView tabTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleTextView == null) {
        break missingId;
      }

      id = R.id.unread;
      CFTextView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ViewGradientTabLayout4Binding((LinearLayout) rootView, icon, indicatorView,
          tabTitleTextView, unread);
    }
    // getResourceName maps the int id to its package:type/entry name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
