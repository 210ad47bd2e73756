/*
 * Holds the views of one reviews section: text labels, a rating layout, five star images and a
 * view-all layout, all under a LinearLayout root. Callers obtain an instance only through inflate
 * or bind, since the constructor is private. bind looks up all thirteen children by id and
 * constructs the holder only when every one is found. After that the final public fields are fixed
 * and non-null, so code using them needs no null checks. Any absent child makes bind throw, naming
 * the first missing id.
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

public final class ItemRestaurantContentReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView decorRatingTextView;

  @NonNull
  public final CFTextView foodRatingTextView;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final CFTextView recommendedTextView;

  @NonNull
  public final CFTextView reviewCountTextView;

  @NonNull
  public final CFTextView serviceRatingTextView;

  /**
   * The five star images are bound as separate fields, one per position from 1 to 5. Each is
   * required, so a layout declaring fewer stars fails in bind rather than leaving a field null.
   */
  @NonNull
  public final ImageView totalRatingStar1ImageView;

  @NonNull
  public final ImageView totalRatingStar2ImageView;

  @NonNull
  public final ImageView totalRatingStar3ImageView;

  @NonNull
  public final ImageView totalRatingStar4ImageView;

  @NonNull
  public final ImageView totalRatingStar5ImageView;

  @NonNull
  public final CFTextView totalRatingTextView;

  @NonNull
  public final LinearLayout viewAllReviewsLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what keeps all fields
   * non-null.
   */
  private ItemRestaurantContentReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView decorRatingTextView, @NonNull CFTextView foodRatingTextView,
      @NonNull LinearLayout ratingLayout, @NonNull CFTextView recommendedTextView,
      @NonNull CFTextView reviewCountTextView, @NonNull CFTextView serviceRatingTextView,
      @NonNull ImageView totalRatingStar1ImageView, @NonNull ImageView totalRatingStar2ImageView,
      @NonNull ImageView totalRatingStar3ImageView, @NonNull ImageView totalRatingStar4ImageView,
      @NonNull ImageView totalRatingStar5ImageView, @NonNull CFTextView totalRatingTextView,
      @NonNull LinearLayout viewAllReviewsLayout) {
    this.rootView = rootView;
    this.decorRatingTextView = decorRatingTextView;
    this.foodRatingTextView = foodRatingTextView;
    this.ratingLayout = ratingLayout;
    this.recommendedTextView = recommendedTextView;
    this.reviewCountTextView = reviewCountTextView;
    this.serviceRatingTextView = serviceRatingTextView;
    this.totalRatingStar1ImageView = totalRatingStar1ImageView;
    this.totalRatingStar2ImageView = totalRatingStar2ImageView;
    this.totalRatingStar3ImageView = totalRatingStar3ImageView;
    this.totalRatingStar4ImageView = totalRatingStar4ImageView;
    this.totalRatingStar5ImageView = totalRatingStar5ImageView;
    this.totalRatingTextView = totalRatingTextView;
    this.viewAllReviewsLayout = viewAllReviewsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestaurantContentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantContentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs. Attaching happens separately, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_restaurant_content_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantContentReviewsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that is reported.
    int id;
    // Lookups run in alphabetical order of id name, not layout order, and stop at the first miss.
    // For example, if decorRatingTextView and foodRatingTextView are found but ratingLayout is
    // not, id is left as R.id.ratingLayout and the message ends in ":id/ratingLayout".
    missingId: {
      id = R.id.decorRatingTextView;
      CFTextView decorRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (decorRatingTextView == null) {
        break missingId;
      }

      id = R.id.foodRatingTextView;
      CFTextView foodRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (foodRatingTextView == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.recommendedTextView;
      CFTextView recommendedTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTextView == null) {
        break missingId;
      }

      id = R.id.reviewCountTextView;
      CFTextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTextView == null) {
        break missingId;
      }

      id = R.id.serviceRatingTextView;
      CFTextView serviceRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRatingTextView == null) {
        break missingId;
      }

      // Each star is checked on its own, so if only the third is absent the error names
      // totalRatingStar3ImageView, not the star group.
      id = R.id.totalRatingStar1ImageView;
      ImageView totalRatingStar1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingStar1ImageView == null) {
        break missingId;
      }

      id = R.id.totalRatingStar2ImageView;
      ImageView totalRatingStar2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingStar2ImageView == null) {
        break missingId;
      }

      id = R.id.totalRatingStar3ImageView;
      ImageView totalRatingStar3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingStar3ImageView == null) {
        break missingId;
      }

      id = R.id.totalRatingStar4ImageView;
      ImageView totalRatingStar4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingStar4ImageView == null) {
        break missingId;
      }

      id = R.id.totalRatingStar5ImageView;
      ImageView totalRatingStar5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingStar5ImageView == null) {
        break missingId;
      }

      id = R.id.totalRatingTextView;
      CFTextView totalRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingTextView == null) {
        break missingId;
      }

      id = R.id.viewAllReviewsLayout;
      LinearLayout viewAllReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAllReviewsLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemRestaurantContentReviewsBinding((LinearLayout) rootView, decorRatingTextView,
          foodRatingTextView, ratingLayout, recommendedTextView, reviewCountTextView,
          serviceRatingTextView, totalRatingStar1ImageView, totalRatingStar2ImageView,
          totalRatingStar3ImageView, totalRatingStar4ImageView, totalRatingStar5ImageView,
          totalRatingTextView, viewAllReviewsLayout);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
