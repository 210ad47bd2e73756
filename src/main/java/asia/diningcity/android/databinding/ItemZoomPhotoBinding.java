/*
 * Binds a photo item whose root is a RelativeLayout holding loadMoreLayout and a ZoomageView.
 * inflate builds R.layout.item_zoom_photo and passes it to bind. bind checks both views in order
 * and constructs the object only when both exist; otherwise it throws an exception naming the
 * first missing id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;

import com.jsibbold.zoomage.ZoomageView;

/**
 * getRoot returns RelativeLayout here, unlike the LinearLayout roots of the voucher bindings,
 * because of the cast in bind.
 */
public final class ItemZoomPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loadMoreLayout;

  /**
   * Typed as ZoomageView from com.jsibbold.zoomage, so a view with this id of another class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ZoomageView menuPhotoImageView;

  private ItemZoomPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loadMoreLayout, @NonNull ZoomageView menuPhotoImageView) {
    this.rootView = rootView;
    this.loadMoreLayout = loadMoreLayout;
    this.menuPhotoImageView = menuPhotoImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with false keeps root as the
   * layout's own root for bind.
   */
  @NonNull
  public static ItemZoomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zoom_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoomPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // loadMoreLayout is checked first, so if both views are absent only it is reported.
    missingId: {
      id = R.id.loadMoreLayout;
      LinearLayout loadMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.menuPhotoImageView;
      ZoomageView menuPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoImageView == null) {
        break missingId;
      }

      // Reached only with both views found. The root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ItemZoomPhotoBinding((RelativeLayout) rootView, loadMoreLayout, menuPhotoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
