/*
 * Binds the event collection detail layout's banner image, description text and title text.
 * inflate places the layout into the given parent and binds that parent as the root. bind looks up
 * the banner, the description and the title in that order. It throws, naming the first id that is
 * missing, so a binding is returned only when all three exist.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventCollectionDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsImageView ivBanner;

  /**
   * The description and title are both text views found by separate ids, tv_desc and tv_title, so
   * swapping them in the layout would not cause a failure here.
   */
  @NonNull
  public final DsTextView tvDesc;

  @NonNull
  public final DsTextView tvTitle;

  private ViewEventCollectionDetailBinding(@NonNull View rootView, @NonNull DsImageView ivBanner,
      @NonNull DsTextView tvDesc, @NonNull DsTextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected, because the layout is attached to it and bind searches it
    // afterwards.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views under parent; bind receives parent, not the view returned here.
    inflater.inflate(R.layout.view_event_collection_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventCollectionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The banner is checked first, then the description, then the title; if the description and
      // title are both missing, only tv_desc is reported.
      id = R.id.iv_banner;
      DsImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      DsTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewEventCollectionDetailBinding(rootView, ivBanner, tvDesc, tvTitle);
    }
    // id holds the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
