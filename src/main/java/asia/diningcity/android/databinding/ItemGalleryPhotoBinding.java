/*
 * Binds the item_gallery_photo layout, whose LinearLayout root must contain one required view,
 * galleryPhotoView. inflate builds the tree and hands its root to bind, which looks that view up
 * once and either wraps the root and the view in a binding or throws a NullPointerException naming
 * the missing ID.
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
import asia.diningcity.android.customs.DCGalleryPhotoView;

public final class ItemGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DCGalleryPhotoView galleryPhotoView;

  private ItemGalleryPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull DCGalleryPhotoView galleryPhotoView) {
    this.rootView = rootView;
    this.galleryPhotoView = galleryPhotoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the addView below attaches the view
    // when that is requested.
    View root = inflater.inflate(R.layout.item_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPhotoBinding bind(@NonNull View rootView) {
    // The lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.galleryPhotoView;
      DCGalleryPhotoView galleryPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (galleryPhotoView == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds, so a root of another type fails with
      // ClassCastException instead.
      return new ItemGalleryPhotoBinding((LinearLayout) rootView, galleryPhotoView);
    }
    // Reached only through the break, so id always holds galleryPhotoView's ID at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
