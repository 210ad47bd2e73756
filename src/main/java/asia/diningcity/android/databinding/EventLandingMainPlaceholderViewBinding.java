/*
 * Binds the event_landing_main_placeholder_view layout: three plain child Views, click_target,
 * click_target_page_down and placeholder, under a FrameLayout root. inflate loads the layout and
 * passes its root to bind. bind finds the children in order and builds the binding, or throws a
 * NullPointerException naming the first missing id. Because all three fields are typed as View,
 * any view class carrying a matching id is accepted.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class EventLandingMainPlaceholderViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickTarget;

  @NonNull
  public final View clickTargetPageDown;

  @NonNull
  public final View placeholder;

  private EventLandingMainPlaceholderViewBinding(@NonNull FrameLayout rootView,
      @NonNull View clickTarget, @NonNull View clickTargetPageDown, @NonNull View placeholder) {
    this.rootView = rootView;
    this.clickTarget = clickTarget;
    this.clickTargetPageDown = clickTargetPageDown;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLandingMainPlaceholderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLandingMainPlaceholderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; attaching happens below, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.event_landing_main_placeholder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLandingMainPlaceholderViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // The order is click_target, click_target_page_down, placeholder. If the page-down target is
    // missing, id stays R.id.click_target_page_down and placeholder is never looked up.
    missingId: {
      id = R.id.click_target;
      View clickTarget = ViewBindings.findChildViewById(rootView, id);
      if (clickTarget == null) {
        break missingId;
      }

      id = R.id.click_target_page_down;
      View clickTargetPageDown = ViewBindings.findChildViewById(rootView, id);
      if (clickTargetPageDown == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only once all three children are found; any other root class
      // throws ClassCastException.
      return new EventLandingMainPlaceholderViewBinding((FrameLayout) rootView, clickTarget,
          clickTargetPageDown, placeholder);
    }
    // Only the first missing child is named, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
