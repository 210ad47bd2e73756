/*
 * Binds item_menu_photo, a LinearLayout with a single photo view. bind resolves that child by ID
 * and returns a binding, or throws naming the ID when it is absent.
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

public final class ItemMenuPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuPhotoImageView;

  private ItemMenuPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuPhotoImageView) {
    this.rootView = rootView;
    this.menuPhotoImageView = menuPhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached. addView is called only on
    // request, so parent must exist in that case.
    View root = inflater.inflate(R.layout.item_menu_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuPhotoBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way out of the block without returning is the photo being missing,
    // and id then holds its ID.
    missingId: {
      id = R.id.menuPhotoImageView;
      ImageView menuPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemMenuPhotoBinding((LinearLayout) rootView, menuPhotoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
