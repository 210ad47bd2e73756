/*
 * Binds a FrameLayout-rooted brand section: an image inside its own container, plus title and
 * description texts. Callers get an instance by inflating the layout, by binding an existing tree,
 * or by passing the views to the public constructor. Only the bind route checks that each child
 * exists; the constructor stores whatever it is given.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView2;

public final class ViewEventDetailBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DsImageView ivBrandImage;

  @NonNull
  public final FrameLayout lyBrandImage;

  @NonNull
  public final DsTextView2 tvBrandDescription;

  @NonNull
  public final DsTextView2 tvBrandTitle;

  /**
   * Being public, this constructor skips bind's lookups entirely and assigns the fields exactly as
   * passed, so it does not reject null arguments.
   */
  public ViewEventDetailBrandBinding(@NonNull FrameLayout rootView,
      @NonNull DsImageView ivBrandImage, @NonNull FrameLayout lyBrandImage,
      @NonNull DsTextView2 tvBrandDescription, @NonNull DsTextView2 tvBrandTitle) {
    this.rootView = rootView;
    this.ivBrandImage = ivBrandImage;
    this.lyBrandImage = lyBrandImage;
    this.tvBrandDescription = tvBrandDescription;
    this.tvBrandTitle = tvBrandTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root, not parent. attachToParent true then adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_detail_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailBrandBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order image, image container, description, title. The id of the
    // first missing one is turned into its resource name for the NullPointerException.
    missingId: {
      id = R.id.iv_brand_image;
      DsImageView ivBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandImage == null) {
        break missingId;
      }

      id = R.id.ly_brand_image;
      FrameLayout lyBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (lyBrandImage == null) {
        break missingId;
      }

      id = R.id.tv_brand_description;
      DsTextView2 tvBrandDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandDescription == null) {
        break missingId;
      }

      id = R.id.tv_brand_title;
      DsTextView2 tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTitle == null) {
        break missingId;
      }

      // This cast is the only check that the root is a FrameLayout, and it runs only after all
      // four children are found.
      return new ViewEventDetailBrandBinding((FrameLayout) rootView, ivBrandImage, lyBrandImage,
          tvBrandDescription, tvBrandTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
