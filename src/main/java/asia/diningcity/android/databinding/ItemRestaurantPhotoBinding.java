/*
 * Keeps typed handles to the five child views of the item_restaurant_photo layout under a
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind is the only caller
 * of the private constructor, so a binding exists only after every child lookup has succeeded.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRestaurantPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentIconImageView;

  @NonNull
  public final CFTextView deleteButton;

  @NonNull
  public final LinearLayout iconsLayout;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ImageView menuIconImageView;

  /**
   * Reached only from bind, so every field is non-null for the life of the binding.
   */
  private ItemRestaurantPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentIconImageView, @NonNull CFTextView deleteButton,
      @NonNull LinearLayout iconsLayout, @NonNull RoundedImageView imageView,
      @NonNull ImageView menuIconImageView) {
    this.rootView = rootView;
    this.commentIconImageView = commentIconImageView;
    this.deleteButton = deleteButton;
    this.iconsLayout = iconsLayout;
    this.imageView = imageView;
    this.menuIconImageView = menuIconImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, any layout parameters the root declares for a container are not applied
    // to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the inflater read layout parameters from parent
    // while addView below does the attaching. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_restaurant_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a null result breaks out with id still naming that view.
    // For example, a layout lacking deleteButton stops at the second lookup, and the message below
    // names deleteButton.
    missingId: {
      id = R.id.commentIconImageView;
      ImageView commentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentIconImageView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      CFTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iconsLayout;
      LinearLayout iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.menuIconImageView;
      ImageView menuIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuIconImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a RelativeLayout.
      return new ItemRestaurantPhotoBinding((RelativeLayout) rootView, commentIconImageView,
          deleteButton, iconsLayout, imageView, menuIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
