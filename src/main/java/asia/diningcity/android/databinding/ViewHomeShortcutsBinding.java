/*
 * Binds the home shortcuts layout, whose LinearLayout root also serves as containerLayout, to one
 * DCShortcutsView child. inflate builds the root without attaching it, adds it to a parent only on
 * request, then calls bind. bind checks the single child id and throws, naming it, if it is
 * absent.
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

public final class ViewHomeShortcutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final DCShortcutsView shortcutsView;

  private ViewHomeShortcutsBinding(@NonNull LinearLayout rootView,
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
  public static ViewHomeShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller gets a root that is not yet in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_shortcuts, parent, false);
    // Needs a non-null parent when true, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeShortcutsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself is the container, so no lookup is done. A root that is not a LinearLayout
      // fails here with ClassCastException before any id is checked, and so never reaches the
      // missing-id message.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // This is the only id assigned in the block, so a failure always reports shortcutsView.
      id = R.id.shortcutsView;
      DCShortcutsView shortcutsView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutsView == null) {
        break missingId;
      }

      return new ViewHomeShortcutsBinding((LinearLayout) rootView, containerLayout, shortcutsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
