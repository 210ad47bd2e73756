/*
 * Binds the item_home_guide_restaurant_card layout, a LinearLayout root with two ImageViews and
 * eight CFTextViews. inflate builds the tree and hands the root to bind, which finds the ten
 * children in a fixed order and builds the binding only when all are found. The first lookup that
 * returns null ends the search and throws a NullPointerException naming that ID. Several IDs match
 * those used by the deal card binding, but each binding searches only under its own root.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

public final class ItemHomeGuideRestaurantCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPinpoint;

  @NonNull
  public final CFTextView tvAveragePrice;

  /**
   * tvDistance, tvRating and tvRatingLabel are the views this card has beyond the IDs it shares
   * with the deal card binding; it has no category text and no container reference.
   */
  @NonNull
  public final CFTextView tvDistance;

  @NonNull
  public final CFTextView tvLocation;

  @NonNull
  public final CFTextView tvName;

  @NonNull
  public final CFTextView tvPriceLabel;

  @NonNull
  public final CFTextView tvRating;

  @NonNull
  public final CFTextView tvRatingLabel;

  @NonNull
  public final CFTextView tvRestaurantName;

  private ItemHomeGuideRestaurantCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPinpoint,
      @NonNull CFTextView tvAveragePrice, @NonNull CFTextView tvDistance,
      @NonNull CFTextView tvLocation, @NonNull CFTextView tvName, @NonNull CFTextView tvPriceLabel,
      @NonNull CFTextView tvRating, @NonNull CFTextView tvRatingLabel,
      @NonNull CFTextView tvRestaurantName) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivPinpoint = ivPinpoint;
    this.tvAveragePrice = tvAveragePrice;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPriceLabel = tvPriceLabel;
    this.tvRating = tvRating;
    this.tvRatingLabel = tvRatingLabel;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGuideRestaurantCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGuideRestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_home_guide_restaurant_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGuideRestaurantCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Checks run in the listed order, so when several views are missing only the earliest is
    // reported, for example iv_picture ahead of tv_rating.
    missingId: {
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

      id = R.id.tv_distance;
      CFTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      id = R.id.tv_rating;
      CFTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      CFTextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      CFTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all ten lookups, so a wrong root type shows up as
      // ClassCastException only when every child is present.
      return new ItemHomeGuideRestaurantCardBinding((LinearLayout) rootView, ivPicture, ivPinpoint,
          tvAveragePrice, tvDistance, tvLocation, tvName, tvPriceLabel, tvRating, tvRatingLabel,
          tvRestaurantName);
    }
    // Reached only through a break, with id holding the ID of the failed lookup, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
