/*
 * Binds item_menu_content, a LinearLayout with a rounded photo and a title label. inflate produces
 * the view tree and bind resolves both children by ID, returning a filled binding or throwing on
 * the first one it cannot find. menuPhotoImageView is typed as the roundedimageview library's
 * RoundedImageView, so callers get that class's API without casting.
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
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMenuContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView menuPhotoImageView;

  @NonNull
  public final CFTextView menuTitleTextView;

  private ItemMenuContentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView menuPhotoImageView, @NonNull CFTextView menuTitleTextView) {
    this.rootView = rootView;
    this.menuPhotoImageView = menuPhotoImageView;
    this.menuTitleTextView = menuTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. Attaching is a separate addView, so a null parent
    // must come with attachToParent false.
    View root = inflater.inflate(R.layout.item_menu_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuPhotoImageView;
      // The generic lookup is cast to RoundedImageView on assignment, so a plain ImageView under
      // this ID throws ClassCastException rather than returning null.
      RoundedImageView menuPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoImageView == null) {
        break missingId;
      }

      // Checked only after the photo was found. A layout missing both views reports the photo.
      id = R.id.menuTitleTextView;
      CFTextView menuTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTextView == null) {
        break missingId;
      }

      return new ItemMenuContentBinding((LinearLayout) rootView, menuPhotoImageView,
          menuTitleTextView);
    }
    // Reports the resource name of the ID held when the block broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
