/*
 * Binds the view_shortcut_indicator layout, a RelativeLayout holding two image views, to typed
 * fields. Either inflate overload inflates the layout, attaches it if asked, and hands it to bind.
 * bind checks both children in order and throws naming the first one absent.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

public final class ViewShortcutIndicatorBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind guarantees it is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultImageView;

  @NonNull
  public final ImageView selectedImageView;

  /**
   * Reached only from bind, with both image views already found.
   */
  private ViewShortcutIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView defaultImageView, @NonNull ImageView selectedImageView) {
    this.rootView = rootView;
    this.defaultImageView = defaultImageView;
    this.selectedImageView = selectedImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortcutIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortcutIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the manual addView below attaches instead; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_shortcut_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortcutIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.defaultImageView;
      // Looks only below rootView; when this is null, the block breaks with id still holding
      // R.id.defaultImageView.
      ImageView defaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (defaultImageView == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ViewShortcutIndicatorBinding((RelativeLayout) rootView, defaultImageView,
          selectedImageView);
    }
    // The resource name resolves the int id to readable text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
