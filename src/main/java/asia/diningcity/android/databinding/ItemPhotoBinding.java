/*
 * Gives typed access to the item_photo layout, whose root is the custom DCSquareCardView. Below
 * the root it exposes a RelativeLayout, two image views and a CFTextView, all found by ID. inflate
 * builds the tree and calls bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first absent ID, and the final cast requires the root to be a
 * DCSquareCardView.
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
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCSquareCardView;

public final class ItemPhotoBinding implements ViewBinding {
  /**
   * Typed as DCSquareCardView, so getRoot returns the custom type and callers need no cast.
   */
  @NonNull
  private final DCSquareCardView rootView;

  @NonNull
  public final RelativeLayout checkButton;

  @NonNull
  public final ImageView ivCheckIcon;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final CFTextView txtImageCount;

  private ItemPhotoBinding(@NonNull DCSquareCardView rootView,
      @NonNull RelativeLayout checkButton, @NonNull ImageView ivCheckIcon,
      @NonNull ImageView ivPhoto, @NonNull CFTextView txtImageCount) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.ivCheckIcon = ivCheckIcon;
    this.ivPhoto = ivPhoto;
    this.txtImageCount = txtImageCount;
  }

  @Override
  @NonNull
  public DCSquareCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id beforehand, so a break leaves the missing view's ID
      // available to the error path.
      id = R.id.checkButton;
      RelativeLayout checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.ivCheckIcon;
      ImageView ivCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckIcon == null) {
        break missingId;
      }

      // This layout ID is iv_photo, while its field is ivPhoto; the other three IDs match their
      // field names.
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.txtImageCount;
      CFTextView txtImageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtImageCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a DCSquareCardView.
      return new ItemPhotoBinding((DCSquareCardView) rootView, checkButton, ivCheckIcon, ivPhoto,
          txtImageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
