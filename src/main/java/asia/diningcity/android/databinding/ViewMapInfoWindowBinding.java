/*
 * Wraps an info window layout whose root is a LinearLayout with no child views bound by id, so
 * bind only checks the root and casts it. Callers can inflate it detached, inflate it with an
 * optional parent, or bind a view that already exists.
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

/**
 * @noinspection ALL
 */
public final class ViewMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewMapInfoWindowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // adding the view to it. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapInfoWindowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ViewMapInfoWindowBinding((LinearLayout) rootView);
  }
}
