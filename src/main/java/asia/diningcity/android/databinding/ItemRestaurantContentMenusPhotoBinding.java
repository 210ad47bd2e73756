/*
 * Holds the views of one menu-photo item: a name label, a photo image and a mask layout, all under
 * a ConstraintLayout root. inflate creates the layout and hands it to bind. bind finds each child
 * by id and builds the holder only when all three exist, and its final fields then stay fixed. A
 * missing child, or a root of another type, ends binding with an exception rather than a holder
 * with gaps.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemRestaurantContentMenusPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CFTextView menuNameTextView;

  @NonNull
  public final ImageView menuPhotoImageView;

  @NonNull
  public final LinearLayout menuPhotoMaskLayout;

  private ItemRestaurantContentMenusPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CFTextView menuNameTextView, @NonNull ImageView menuPhotoImageView,
      @NonNull LinearLayout menuPhotoMaskLayout) {
    this.rootView = rootView;
    this.menuNameTextView = menuNameTextView;
    this.menuPhotoImageView = menuPhotoImageView;
    this.menuPhotoMaskLayout = menuPhotoMaskLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantContentMenusPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied to the inflated root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantContentMenusPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root rather than the
    // parent. The flag is honoured by addView below instead.
    View root = inflater.inflate(R.layout.item_restaurant_content_menus_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantContentMenusPhotoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // The block is left early with break on the first child not found, and id then names that
    // child. For example, if the text view exists but the image does not, menuPhotoImageView is
    // reported.
    missingId: {
      id = R.id.menuNameTextView;
      CFTextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.menuPhotoImageView;
      ImageView menuPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoImageView == null) {
        break missingId;
      }

      id = R.id.menuPhotoMaskLayout;
      LinearLayout menuPhotoMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoMaskLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRestaurantContentMenusPhotoBinding((ConstraintLayout) rootView,
          menuNameTextView, menuPhotoImageView, menuPhotoMaskLayout);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
