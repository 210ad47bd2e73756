/*
 * Inflates or wraps the booking share screen layout and exposes its sixteen child views as typed,
 * non-null fields under a CoordinatorLayout root. Both inflate overloads end in bind. bind looks
 * up each child id in a fixed order, stops at the first one not found and throws with that id's
 * resource name. When every lookup succeeds, it passes the views to the private constructor, so
 * callers get either a fully populated binding or an exception. Each lookup happens once, so later
 * field reads cost nothing.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.ui.share.DCShareOptionsView;
import asia.diningcity.android.ui.share.booking.DCBookingShareCard;

public final class FragmentBookingShareBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind sets it by casting the view it was given, so it
   * is the same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cuisineLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final DCBookingShareCard shareCard;

  @NonNull
  public final CFTextView shareCategoryTextView;

  @NonNull
  public final CFTextView shareCuisineTextView;

  @NonNull
  public final ImageView shareDealImageMask;

  @NonNull
  public final ImageView shareDealImageView;

  @NonNull
  public final RelativeLayout shareDealLayout;

  @NonNull
  public final CFTextView shareDealNameTextView;

  @NonNull
  public final CFTextView shareDealPriceTextView;

  @NonNull
  public final CFTextView shareLocationTextView;

  @NonNull
  public final DCShareOptionsView shareOptionsView;

  @NonNull
  public final CFTextView shareOriginalPriceTextView;

  @NonNull
  public final ImageView shareRestaurantImageView;

  @NonNull
  public final ImageView shareThumbnailImageView;

  @NonNull
  public final ConstraintLayout shareThumbnailLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentBookingShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cuisineLayout, @NonNull ImageView imageView2,
      @NonNull DCBookingShareCard shareCard, @NonNull CFTextView shareCategoryTextView,
      @NonNull CFTextView shareCuisineTextView, @NonNull ImageView shareDealImageMask,
      @NonNull ImageView shareDealImageView, @NonNull RelativeLayout shareDealLayout,
      @NonNull CFTextView shareDealNameTextView, @NonNull CFTextView shareDealPriceTextView,
      @NonNull CFTextView shareLocationTextView, @NonNull DCShareOptionsView shareOptionsView,
      @NonNull CFTextView shareOriginalPriceTextView, @NonNull ImageView shareRestaurantImageView,
      @NonNull ImageView shareThumbnailImageView,
      @NonNull ConstraintLayout shareThumbnailLayout) {
    this.rootView = rootView;
    this.cuisineLayout = cuisineLayout;
    this.imageView2 = imageView2;
    this.shareCard = shareCard;
    this.shareCategoryTextView = shareCategoryTextView;
    this.shareCuisineTextView = shareCuisineTextView;
    this.shareDealImageMask = shareDealImageMask;
    this.shareDealImageView = shareDealImageView;
    this.shareDealLayout = shareDealLayout;
    this.shareDealNameTextView = shareDealNameTextView;
    this.shareDealPriceTextView = shareDealPriceTextView;
    this.shareLocationTextView = shareLocationTextView;
    this.shareOptionsView = shareOptionsView;
    this.shareOriginalPriceTextView = shareOriginalPriceTextView;
    this.shareRestaurantImageView = shareRestaurantImageView;
    this.shareThumbnailImageView = shareThumbnailImageView;
    this.shareThumbnailLayout = shareThumbnailLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentBookingShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding from a fresh inflation of fragment_booking_share; parent supplies layout
   * parameters and, when attachToParent is true, becomes the new root's parent.
   */
  @NonNull
  public static FragmentBookingShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked to, so the returned view is the layout's own root
    // rather than the parent; attaching happens in the next step by hand.
    View root = inflater.inflate(R.layout.fragment_booking_share, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown while the root
    // already sits in the parent.
    return bind(root);
  }

  /**
   * Works on a root that was inflated elsewhere, such as a fragment's already created view;
   * rootView must be the CoordinatorLayout at the top of this layout, not one of its children.
   */
  @NonNull
  public static FragmentBookingShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the error names the
      // first one; for example, with shareCard absent, cuisineLayout and imageView2 are found, id
      // becomes R.id.shareCard and the break skips every later lookup.
      id = R.id.cuisineLayout;
      LinearLayout cuisineLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuisineLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id that is not a
      // DCBookingShareCard throws ClassCastException at this assignment instead of reaching the
      // null check.
      id = R.id.shareCard;
      DCBookingShareCard shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.shareCategoryTextView;
      CFTextView shareCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareCategoryTextView == null) {
        break missingId;
      }

      id = R.id.shareCuisineTextView;
      CFTextView shareCuisineTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareCuisineTextView == null) {
        break missingId;
      }

      id = R.id.shareDealImageMask;
      ImageView shareDealImageMask = ViewBindings.findChildViewById(rootView, id);
      if (shareDealImageMask == null) {
        break missingId;
      }

      id = R.id.shareDealImageView;
      ImageView shareDealImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareDealImageView == null) {
        break missingId;
      }

      id = R.id.shareDealLayout;
      RelativeLayout shareDealLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareDealLayout == null) {
        break missingId;
      }

      id = R.id.shareDealNameTextView;
      CFTextView shareDealNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareDealNameTextView == null) {
        break missingId;
      }

      id = R.id.shareDealPriceTextView;
      CFTextView shareDealPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareDealPriceTextView == null) {
        break missingId;
      }

      id = R.id.shareLocationTextView;
      CFTextView shareLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationTextView == null) {
        break missingId;
      }

      id = R.id.shareOptionsView;
      DCShareOptionsView shareOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionsView == null) {
        break missingId;
      }

      id = R.id.shareOriginalPriceTextView;
      CFTextView shareOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareOriginalPriceTextView == null) {
        break missingId;
      }

      id = R.id.shareRestaurantImageView;
      ImageView shareRestaurantImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareRestaurantImageView == null) {
        break missingId;
      }

      id = R.id.shareThumbnailImageView;
      ImageView shareThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.shareThumbnailLayout;
      ConstraintLayout shareThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareThumbnailLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException only after all sixteen lookups have passed.
      return new FragmentBookingShareBinding((CoordinatorLayout) rootView, cuisineLayout, imageView2,
          shareCard, shareCategoryTextView, shareCuisineTextView, shareDealImageMask,
          shareDealImageView, shareDealLayout, shareDealNameTextView, shareDealPriceTextView,
          shareLocationTextView, shareOptionsView, shareOriginalPriceTextView,
          shareRestaurantImageView, shareThumbnailImageView, shareThumbnailLayout);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
