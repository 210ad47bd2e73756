/*
 * Binds the item_home_guide_deal_card layout, whose ConstraintLayout root is also exposed as
 * guideDealCardContainer. inflate produces the tree, and bind finds two ImageViews and six
 * CFTextViews in order, stopping at the first one that is missing and throwing a
 * NullPointerException naming its ID. The container needs no lookup because it is the root itself,
 * so every binding holds the same object in rootView and guideDealCardContainer.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemHomeGuideDealCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout guideDealCardContainer;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPinpoint;

  @NonNull
  public final CFTextView tvAveragePrice;

  @NonNull
  public final CFTextView tvCategory;

  @NonNull
  public final CFTextView tvLocation;

  @NonNull
  public final CFTextView tvName;

  @NonNull
  public final CFTextView tvPriceLabel;

  @NonNull
  public final CFTextView tvRestaurantName;

  private ItemHomeGuideDealCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout guideDealCardContainer, @NonNull ImageView ivPicture,
      @NonNull ImageView ivPinpoint, @NonNull CFTextView tvAveragePrice,
      @NonNull CFTextView tvCategory, @NonNull CFTextView tvLocation, @NonNull CFTextView tvName,
      @NonNull CFTextView tvPriceLabel, @NonNull CFTextView tvRestaurantName) {
    this.rootView = rootView;
    this.guideDealCardContainer = guideDealCardContainer;
    this.ivPicture = ivPicture;
    this.ivPinpoint = ivPinpoint;
    this.tvAveragePrice = tvAveragePrice;
    this.tvCategory = tvCategory;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPriceLabel = tvPriceLabel;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGuideDealCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGuideDealCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the addView below attaches the view when that is requested.
    View root = inflater.inflate(R.layout.item_home_guide_deal_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGuideDealCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root by a cast rather than looked up, so a root that is not a
      // ConstraintLayout fails here with ClassCastException before any child lookup runs.
      ConstraintLayout guideDealCardContainer = (ConstraintLayout) rootView;

      // id is first assigned here; the container step above cannot break to the throw, so id is
      // always set before any break.
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_pinpoint;
      ImageView ivPinpoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPinpoint == null) {
        break missingId;
      }

      id = R.id.tv_average_price;
      CFTextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_category;
      CFTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CFTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CFTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      CFTextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      CFTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both arguments are the same ConstraintLayout.
      return new ItemHomeGuideDealCardBinding((ConstraintLayout) rootView, guideDealCardContainer,
          ivPicture, ivPinpoint, tvAveragePrice, tvCategory, tvLocation, tvName, tvPriceLabel,
          tvRestaurantName);
    }
    // For example, if tv_location is absent, the four lookups before it have passed and the
    // message names tv_location's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
