/*
 * Gives typed access to a gallery photo tile under a ConstraintLayout root: a card, a photo, an
 * icon, a ribbon and a cuisine text inside its own container. Callers inflate it with or without a
 * parent. bind then resolves the six child views in a fixed order and returns them together, so
 * code holding the binding can set images and text without finding views itself. A layout lacking
 * any one of the six makes bind throw instead of returning a partial binding.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ViewGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Holds cuisineTextView in the layout, yet both are looked up separately under the root, so each
   * needs its own id.
   */
  @NonNull
  public final RelativeLayout cuisineLayout;

  @NonNull
  public final CFTextView cuisineTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final ImageView ribbonImageView;

  private ViewGalleryPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout cuisineLayout, @NonNull CFTextView cuisineTextView,
      @NonNull ImageView iconImageView, @NonNull ImageView photoImageView,
      @NonNull ImageView ribbonImageView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cuisineLayout = cuisineLayout;
    this.cuisineTextView = cuisineTextView;
    this.iconImageView = iconImageView;
    this.photoImageView = photoImageView;
    this.ribbonImageView = ribbonImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tile unattached, so its root has no container layout
    // params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without adding the tile;
    // attachToParent true then adds it, and with a null parent addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run cardView, cuisineLayout, cuisineTextView, iconImageView, photoImageView,
    // ribbonImageView; the first null breaks out with id on that view, so with both icon and
    // ribbon missing the message names only iconImageView.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cuisineLayout;
      RelativeLayout cuisineLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuisineLayout == null) {
        break missingId;
      }

      id = R.id.cuisineTextView;
      CFTextView cuisineTextView = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.photoImageView;
      ImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.ribbonImageView;
      ImageView ribbonImageView = ViewBindings.findChildViewById(rootView, id);
      if (ribbonImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ViewGalleryPhotoBinding((ConstraintLayout) rootView, cardView, cuisineLayout,
          cuisineTextView, iconImageView, photoImageView, ribbonImageView);
    }
    // getResourceName turns the int id into its package:type/entry name so the error names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
