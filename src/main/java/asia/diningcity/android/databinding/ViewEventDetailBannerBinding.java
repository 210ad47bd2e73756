/*
 * Binds a banner made of an image, a count container and a count label, whose views are inflated
 * straight into a container the caller supplies. That container then serves as the binding's root,
 * so getRoot returns the parent passed to inflate rather than a new view.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventDetailBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsImageView ivBanner;

  @NonNull
  public final LinearLayout lyCount;

  @NonNull
  public final DsTextView tvCount;

  private ViewEventDetailBannerBinding(@NonNull View rootView, @NonNull DsImageView ivBanner,
      @NonNull LinearLayout lyCount, @NonNull DsTextView tvCount) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.lyCount = lyCount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added into it. A null parent fails here with the
    // message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind searches parent instead of a
    // separate inflated root.
    inflater.inflate(R.layout.view_event_detail_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventDetailBannerBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order banner image, count container, count text, and the first
    // one missing is reported by its resource name.
    missingId: {
      id = R.id.iv_banner;
      DsImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ly_count;
      LinearLayout lyCount = ViewBindings.findChildViewById(rootView, id);
      if (lyCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      DsTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ViewEventDetailBannerBinding(rootView, ivBanner, lyCount, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
