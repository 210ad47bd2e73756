/*
 * Binds a layout whose root LinearLayout wraps a shortcuts view. The one-argument inflate
 * delegates with no parent. The three-argument one inflates detached, adds the root to parent only
 * on request, and hands the root to bind. bind treats the root itself as containerLayout and looks
 * up only shortcutsView by id, throwing with its resource name if absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.shortcutsview.DCShortcutsView;

public final class ViewEventShortcutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final DCShortcutsView shortcutsView;

  private ViewEventShortcutsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull DCShortcutsView shortcutsView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.shortcutsView = shortcutsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind always gets the layout's own root, whether or not it is then
    // added to parent.
    View root = inflater.inflate(R.layout.view_event_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventShortcutsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is the container, so containerLayout and getRoot return the same object. A root
      // that is not a LinearLayout fails this cast before the id lookup runs.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.shortcutsView;
      DCShortcutsView shortcutsView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsView == null) {
        break missingId;
      }

      return new ViewEventShortcutsBinding((LinearLayout) rootView, containerLayout, shortcutsView);
    }
    // Only the shortcutsView lookup can break out, so id always holds that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
