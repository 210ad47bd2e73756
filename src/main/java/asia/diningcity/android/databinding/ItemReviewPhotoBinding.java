/*
 * Binds the item_review_photo layout, a CardView root with nine required child views, to public
 * typed fields. inflate builds the view tree and hands it to bind. bind checks the children in
 * declaration order and calls the private constructor only when all are present, throwing on the
 * first one that is not. Each binding is tied to the one tree passed to bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemReviewPhotoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as plain View, so any widget class with this id is accepted.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final ImageView commentIconImageView;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView menuIconImageView;

  @NonNull
  public final LinearLayout menuIconsLayout;

  @NonNull
  public final CFTextView menuNameTextView;

  /**
   * Any ImageView or subclass under this id satisfies the binding.
   */
  @NonNull
  public final ImageView menuPhotoImageView;

  @NonNull
  public final RelativeLayout photoContainerLayout;

  @NonNull
  public final LinearLayout uploadPhotoLayout;

  /**
   * Arguments are positional and four are ImageView, so swapping any two of them in bind still
   * compiles but wires fields to the wrong views.
   */
  private ItemReviewPhotoBinding(@NonNull CardView rootView, @NonNull View borderView,
      @NonNull ImageView commentIconImageView, @NonNull ImageView deleteImageView,
      @NonNull ImageView menuIconImageView, @NonNull LinearLayout menuIconsLayout,
      @NonNull CFTextView menuNameTextView, @NonNull ImageView menuPhotoImageView,
      @NonNull RelativeLayout photoContainerLayout, @NonNull LinearLayout uploadPhotoLayout) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.commentIconImageView = commentIconImageView;
    this.deleteImageView = deleteImageView;
    this.menuIconImageView = menuIconImageView;
    this.menuIconsLayout = menuIconsLayout;
    this.menuNameTextView = menuNameTextView;
    this.menuPhotoImageView = menuPhotoImageView;
    this.photoContainerLayout = photoContainerLayout;
    this.uploadPhotoLayout = uploadPhotoLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so parent only shapes layout parameters. addView attaches on request, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so a break leaves it naming the view that was missing. For
    // a layout lacking menuNameTextView, the first five lookups pass and the sixth returns null.
    // The message then names menuNameTextView, and the last three views go unchecked.
    missingId: {
      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.commentIconImageView;
      ImageView commentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentIconImageView == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.menuIconImageView;
      ImageView menuIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuIconImageView == null) {
        break missingId;
      }

      id = R.id.menuIconsLayout;
      LinearLayout menuIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuIconsLayout == null) {
        break missingId;
      }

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

      id = R.id.photoContainerLayout;
      RelativeLayout photoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoContainerLayout == null) {
        break missingId;
      }

      id = R.id.uploadPhotoLayout;
      LinearLayout uploadPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a CardView.
      return new ItemReviewPhotoBinding((CardView) rootView, borderView, commentIconImageView,
          deleteImageView, menuIconImageView, menuIconsLayout, menuNameTextView, menuPhotoImageView,
          photoContainerLayout, uploadPhotoLayout);
    }
    // Turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
