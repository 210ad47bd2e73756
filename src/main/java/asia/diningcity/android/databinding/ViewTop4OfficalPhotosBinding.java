/*
 * Binds the view_top4_offical_photos layout to typed final fields: its LinearLayout root, four
 * DCGalleryPhotoView children and a LinearLayout child with ID viewAllOfficialPhotosLayout. Both
 * inflate overloads end in bind. bind looks up every child by ID and throws a NullPointerException
 * naming the first missing ID. If all are found, it passes the views to the private constructor.
 * Callers then reach the tree through getRoot and the public fields.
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

public final class ViewTop4OfficalPhotosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DCGalleryPhotoView galleryPhotoView1;

  @NonNull
  public final DCGalleryPhotoView galleryPhotoView2;

  @NonNull
  public final DCGalleryPhotoView galleryPhotoView3;

  @NonNull
  public final DCGalleryPhotoView galleryPhotoView4;

  @NonNull
  public final LinearLayout viewAllOfficialPhotosLayout;

  /**
   * Only bind calls this, and only after every lookup returned non-null. The four gallery views
   * share one type, so swapping two arguments would still compile but would put views in the wrong
   * slots.
   */
  private ViewTop4OfficalPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull DCGalleryPhotoView galleryPhotoView1, @NonNull DCGalleryPhotoView galleryPhotoView2,
      @NonNull DCGalleryPhotoView galleryPhotoView3, @NonNull DCGalleryPhotoView galleryPhotoView4,
      @NonNull LinearLayout viewAllOfficialPhotosLayout) {
    this.rootView = rootView;
    this.galleryPhotoView1 = galleryPhotoView1;
    this.galleryPhotoView2 = galleryPhotoView2;
    this.galleryPhotoView3 = galleryPhotoView3;
    this.galleryPhotoView4 = galleryPhotoView4;
    this.viewAllOfficialPhotosLayout = viewAllOfficialPhotosLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTop4OfficalPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTop4OfficalPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // always left to the next step. So attachToParent true with a null parent fails on
    // parent.addView.
    View root = inflater.inflate(R.layout.view_top4_offical_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTop4OfficalPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing child view can be reported by name.
    int id;
    // Each check breaks out of this labeled block at the first null, so later views are never
    // searched. If galleryPhotoView2 is missing, the error names it, and views 3 and 4 go
    // unchecked.
    missingId: {
      id = R.id.galleryPhotoView1;
      DCGalleryPhotoView galleryPhotoView1 = ViewBindings.findChildViewById(rootView, id);
      if (galleryPhotoView1 == null) {
        break missingId;
      }

      id = R.id.galleryPhotoView2;
      DCGalleryPhotoView galleryPhotoView2 = ViewBindings.findChildViewById(rootView, id);
      if (galleryPhotoView2 == null) {
        break missingId;
      }

      id = R.id.galleryPhotoView3;
      DCGalleryPhotoView galleryPhotoView3 = ViewBindings.findChildViewById(rootView, id);
      if (galleryPhotoView3 == null) {
        break missingId;
      }

      id = R.id.galleryPhotoView4;
      DCGalleryPhotoView galleryPhotoView4 = ViewBindings.findChildViewById(rootView, id);
      if (galleryPhotoView4 == null) {
        break missingId;
      }

      id = R.id.viewAllOfficialPhotosLayout;
      LinearLayout viewAllOfficialPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllOfficialPhotosLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when every child
      // was found.
      return new ViewTop4OfficalPhotosBinding((LinearLayout) rootView, galleryPhotoView1,
          galleryPhotoView2, galleryPhotoView3, galleryPhotoView4, viewAllOfficialPhotosLayout);
    }
    // id still holds the ID whose lookup broke out of the block, so its resource name identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
