/*
 * Holds typed references to every view of the restaurant screen layout, so callers can reach each
 * one as a field instead of looking it up by ID. The two inflate methods build the view tree from
 * R.layout.fragment_restaurant and pass its root to bind. bind finds each required child by ID,
 * casts the root to CoordinatorLayout and hands everything to the private constructor. If any
 * child is absent, bind stops at that child and throws NullPointerException naming its resource.
 * So a binding object exists only when every field holds a view from the same tree.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate; nothing can subclass it or build one from views of mixed trees.
 */
public final class FragmentRestaurantBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same CoordinatorLayout object that rootViewLayout
   * holds, because bind builds both from the one rootView argument.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView addRestaurantButton;

  /**
   * Most text fields are typed CFTextView rather than TextView, so the layout must declare those
   * IDs with that class; a view of another class under the same ID makes bind fail with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CFTextView addressTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so only the base View API is available on it without a cast; the layout
   * may use any view class under this ID.
   */
  @NonNull
  public final View averagePriceSeparatorView;

  @NonNull
  public final CFTextView averagePriceTextView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final CFTextView benefitCountsTextView;

  @NonNull
  public final LinearLayout benefitLayout;

  @NonNull
  public final ImageView benefitRightArrowImageView;

  @NonNull
  public final CFTextView benefitWelcomeTextView;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the view under this ID in the layout has
   * to be that class or a subclass of it.
   */
  @NonNull
  public final LottieAnimationView bookNowAnimationView;

  @NonNull
  public final CFTextView bookNowButton;

  @NonNull
  public final RelativeLayout bookNowLayout;

  @NonNull
  public final HorizontalScrollView bookableDaysScrollView;

  @NonNull
  public final LinearLayout bottomActionButtonLayout;

  @NonNull
  public final ImageView calendarIconImageView;

  @NonNull
  public final ImageView closedIconImageView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Like the other RecyclerView fields, this only holds the reference; the RecyclerView shows no
   * items until a caller sets a LayoutManager and an adapter on it.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final LinearLayout dayLayout;

  @NonNull
  public final CFTextView dayTextView;

  @NonNull
  public final LinearLayout dealAnimationLayout;

  @NonNull
  public final LinearLayout dealsLayout;

  @NonNull
  public final RecyclerView dealsRecyclerView;

  @NonNull
  public final CFTextView decorRatingTextView;

  @NonNull
  public final LinearLayout detailLayout;

  /**
   * Typed as the custom DCSmartTabLayout, so bind accepts only that class under this ID; its
   * behaviour lives in that class, not here.
   */
  @NonNull
  public final DCSmartTabLayout detailsTabLayout;

  @NonNull
  public final LinearLayout draftsLayout;

  @NonNull
  public final LinearLayout eventsLayout;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final CFTextView foodRatingTextView;

  @NonNull
  public final ImageView openingHoursExpandImageView;

  @NonNull
  public final View openingHoursSeparatorView;

  @NonNull
  public final CFTextView openingHoursTextView;

  @NonNull
  public final ImageView phoneIconImageView;

  @NonNull
  public final RelativeLayout photoCountLayout;

  @NonNull
  public final CFTextView photoCountTextView;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final CFTextView recommendedTextView;

  @NonNull
  public final CFTextView restaurantNameTextView;

  @NonNull
  public final CardView reviewButtonCardView;

  /**
   * Not found by ID like the other fields; bind casts the root view itself to CoordinatorLayout.
   * This field and getRoot() therefore return the same object.
   */
  @NonNull
  public final CoordinatorLayout rootViewLayout;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final CFTextView serviceRatingTextView;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView shareRestaurantImageView;

  /**
   * The five star fields are separate references rather than an array, so code that updates them
   * together has to address each field by name.
   */
  @NonNull
  public final ImageView star1ImageView;

  @NonNull
  public final ImageView star2ImageView;

  @NonNull
  public final ImageView star3ImageView;

  @NonNull
  public final ImageView star4ImageView;

  @NonNull
  public final ImageView star5ImageView;

  @NonNull
  public final CFTextView timeSlotTitleTextView;

  @NonNull
  public final LinearLayout timeSlotsLayout;

  @NonNull
  public final CFTextView titleTextView;

  @NonNull
  public final RelativeLayout toastLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
   * appcompat class under this ID or bind's assignment fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final CFTextView totalRatingTextView;

  @NonNull
  public final CFTextView vouchersCountTextView;

  @NonNull
  public final ImageView writeReviewButton;

  /**
   * Called only from bind, which passes arguments in exactly this parameter order. Many
   * neighbouring parameters share a type, for example the ImageView star fields. Swapping two of
   * them in the call would still compile but would wire each field to the other's view.
   */
  private FragmentRestaurantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView addRestaurantButton, @NonNull CFTextView addressTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull View averagePriceSeparatorView,
      @NonNull CFTextView averagePriceTextView, @NonNull ImageView bannerImageView,
      @NonNull CFTextView benefitCountsTextView, @NonNull LinearLayout benefitLayout,
      @NonNull ImageView benefitRightArrowImageView, @NonNull CFTextView benefitWelcomeTextView,
      @NonNull LottieAnimationView bookNowAnimationView, @NonNull CFTextView bookNowButton,
      @NonNull RelativeLayout bookNowLayout, @NonNull HorizontalScrollView bookableDaysScrollView,
      @NonNull LinearLayout bottomActionButtonLayout, @NonNull ImageView calendarIconImageView,
      @NonNull ImageView closedIconImageView, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RecyclerView contentRecyclerView, @NonNull LinearLayout dayLayout,
      @NonNull CFTextView dayTextView, @NonNull LinearLayout dealAnimationLayout,
      @NonNull LinearLayout dealsLayout, @NonNull RecyclerView dealsRecyclerView,
      @NonNull CFTextView decorRatingTextView, @NonNull LinearLayout detailLayout,
      @NonNull DCSmartTabLayout detailsTabLayout, @NonNull LinearLayout draftsLayout,
      @NonNull LinearLayout eventsLayout, @NonNull RecyclerView eventsRecyclerView,
      @NonNull CFTextView foodRatingTextView, @NonNull ImageView openingHoursExpandImageView,
      @NonNull View openingHoursSeparatorView, @NonNull CFTextView openingHoursTextView,
      @NonNull ImageView phoneIconImageView, @NonNull RelativeLayout photoCountLayout,
      @NonNull CFTextView photoCountTextView, @NonNull LinearLayout ratingLayout,
      @NonNull CFTextView recommendedTextView, @NonNull CFTextView restaurantNameTextView,
      @NonNull CardView reviewButtonCardView, @NonNull CoordinatorLayout rootViewLayout,
      @NonNull ImageView saveButton, @NonNull CFTextView serviceRatingTextView,
      @NonNull ImageView shareButton, @NonNull ImageView shareRestaurantImageView,
      @NonNull ImageView star1ImageView, @NonNull ImageView star2ImageView,
      @NonNull ImageView star3ImageView, @NonNull ImageView star4ImageView,
      @NonNull ImageView star5ImageView, @NonNull CFTextView timeSlotTitleTextView,
      @NonNull LinearLayout timeSlotsLayout, @NonNull CFTextView titleTextView,
      @NonNull RelativeLayout toastLayout, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout, @NonNull CFTextView totalRatingTextView,
      @NonNull CFTextView vouchersCountTextView, @NonNull ImageView writeReviewButton) {
    // Each parameter is stored unchanged in the matching final field; the object does no lookups
    // or checks of its own.
    this.rootView = rootView;
    this.addRestaurantButton = addRestaurantButton;
    this.addressTextView = addressTextView;
    this.appBarLayout = appBarLayout;
    this.averagePriceSeparatorView = averagePriceSeparatorView;
    this.averagePriceTextView = averagePriceTextView;
    this.bannerImageView = bannerImageView;
    this.benefitCountsTextView = benefitCountsTextView;
    this.benefitLayout = benefitLayout;
    this.benefitRightArrowImageView = benefitRightArrowImageView;
    this.benefitWelcomeTextView = benefitWelcomeTextView;
    this.bookNowAnimationView = bookNowAnimationView;
    this.bookNowButton = bookNowButton;
    this.bookNowLayout = bookNowLayout;
    this.bookableDaysScrollView = bookableDaysScrollView;
    this.bottomActionButtonLayout = bottomActionButtonLayout;
    this.calendarIconImageView = calendarIconImageView;
    this.closedIconImageView = closedIconImageView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.dayLayout = dayLayout;
    this.dayTextView = dayTextView;
    this.dealAnimationLayout = dealAnimationLayout;
    this.dealsLayout = dealsLayout;
    this.dealsRecyclerView = dealsRecyclerView;
    this.decorRatingTextView = decorRatingTextView;
    this.detailLayout = detailLayout;
    this.detailsTabLayout = detailsTabLayout;
    this.draftsLayout = draftsLayout;
    this.eventsLayout = eventsLayout;
    this.eventsRecyclerView = eventsRecyclerView;
    this.foodRatingTextView = foodRatingTextView;
    this.openingHoursExpandImageView = openingHoursExpandImageView;
    this.openingHoursSeparatorView = openingHoursSeparatorView;
    this.openingHoursTextView = openingHoursTextView;
    this.phoneIconImageView = phoneIconImageView;
    this.photoCountLayout = photoCountLayout;
    this.photoCountTextView = photoCountTextView;
    this.ratingLayout = ratingLayout;
    this.recommendedTextView = recommendedTextView;
    this.restaurantNameTextView = restaurantNameTextView;
    this.reviewButtonCardView = reviewButtonCardView;
    this.rootViewLayout = rootViewLayout;
    this.saveButton = saveButton;
    this.serviceRatingTextView = serviceRatingTextView;
    this.shareButton = shareButton;
    this.shareRestaurantImageView = shareRestaurantImageView;
    this.star1ImageView = star1ImageView;
    this.star2ImageView = star2ImageView;
    this.star3ImageView = star3ImageView;
    this.star4ImageView = star4ImageView;
    this.star5ImageView = star5ImageView;
    this.timeSlotTitleTextView = timeSlotTitleTextView;
    this.timeSlotsLayout = timeSlotsLayout;
    this.titleTextView = titleTextView;
    this.toastLayout = toastLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.totalRatingTextView = totalRatingTextView;
    this.vouchersCountTextView = vouchersCountTextView;
    this.writeReviewButton = writeReviewButton;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached view: it passes a null parent and false. The inflated root
   * gets no layout params from a parent, and the caller must attach it.
   */
  @NonNull
  public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. LayoutInflater would
    // otherwise return the parent rather than the inflated layout. Passing parent still lets the
    // inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.fragment_restaurant, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's own top view. That is
    // the view bind expects to receive.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path created root, bind checks every required child, so a layout lacking one fails
    // here instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one built by inflate. The root must be a
   * CoordinatorLayout. If it is not a ViewGroup, the first lookup finds nothing and the method
   * throws NullPointerException for addRestaurantButton. If it is a ViewGroup of another class,
   * the ClassCastException comes only after every lookup before the cast succeeds.
   */
  @NonNull
  public static FragmentRestaurantBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    // The labeled block stands in for deeply nested ifs. The only normal exit is the return at its
    // end. Reaching the code after the block therefore means some lookup returned null.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the failed lookup.
      // Example: if addRestaurantButton is found but addressTextView is not, id holds
      // R.id.addressTextView and the error message names that resource.
      id = R.id.addRestaurantButton;
      // The result is assigned to the declared field type without an explicit cast. A view of the
      // wrong class under this ID therefore fails with ClassCastException here, not with the
      // missing-view error. If several views share one ID, the first match found in the tree is
      // used.
      ImageView addRestaurantButton = ViewBindings.findChildViewById(rootView, id);
      if (addRestaurantButton == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      CFTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.averagePriceSeparatorView;
      View averagePriceSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (averagePriceSeparatorView == null) {
        break missingId;
      }

      id = R.id.averagePriceTextView;
      CFTextView averagePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (averagePriceTextView == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.benefitCountsTextView;
      CFTextView benefitCountsTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitCountsTextView == null) {
        break missingId;
      }

      id = R.id.benefitLayout;
      LinearLayout benefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.benefitRightArrowImageView;
      ImageView benefitRightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (benefitRightArrowImageView == null) {
        break missingId;
      }

      id = R.id.benefitWelcomeTextView;
      CFTextView benefitWelcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (benefitWelcomeTextView == null) {
        break missingId;
      }

      id = R.id.bookNowAnimationView;
      LottieAnimationView bookNowAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (bookNowAnimationView == null) {
        break missingId;
      }

      id = R.id.bookNowButton;
      CFTextView bookNowButton = ViewBindings.findChildViewById(rootView, id);
      if (bookNowButton == null) {
        break missingId;
      }

      id = R.id.bookNowLayout;
      RelativeLayout bookNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookNowLayout == null) {
        break missingId;
      }

      id = R.id.bookableDaysScrollView;
      HorizontalScrollView bookableDaysScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bookableDaysScrollView == null) {
        break missingId;
      }

      id = R.id.bottomActionButtonLayout;
      LinearLayout bottomActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButtonLayout == null) {
        break missingId;
      }

      id = R.id.calendarIconImageView;
      ImageView calendarIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconImageView == null) {
        break missingId;
      }

      id = R.id.closedIconImageView;
      ImageView closedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (closedIconImageView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.dayLayout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      CFTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.dealAnimationLayout;
      LinearLayout dealAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealAnimationLayout == null) {
        break missingId;
      }

      id = R.id.dealsLayout;
      LinearLayout dealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsLayout == null) {
        break missingId;
      }

      id = R.id.dealsRecyclerView;
      RecyclerView dealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerView == null) {
        break missingId;
      }

      id = R.id.decorRatingTextView;
      CFTextView decorRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (decorRatingTextView == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // The custom tab layout is checked only for presence and type; none of its own setup happens
      // during binding.
      id = R.id.detailsTabLayout;
      DCSmartTabLayout detailsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsTabLayout == null) {
        break missingId;
      }

      id = R.id.draftsLayout;
      LinearLayout draftsLayout = ViewBindings.findChildViewById(rootView, id);
      if (draftsLayout == null) {
        break missingId;
      }

      id = R.id.eventsLayout;
      LinearLayout eventsLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventsLayout == null) {
        break missingId;
      }

      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.foodRatingTextView;
      CFTextView foodRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (foodRatingTextView == null) {
        break missingId;
      }

      id = R.id.openingHoursExpandImageView;
      ImageView openingHoursExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursExpandImageView == null) {
        break missingId;
      }

      id = R.id.openingHoursSeparatorView;
      View openingHoursSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursSeparatorView == null) {
        break missingId;
      }

      id = R.id.openingHoursTextView;
      CFTextView openingHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursTextView == null) {
        break missingId;
      }

      id = R.id.phoneIconImageView;
      ImageView phoneIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconImageView == null) {
        break missingId;
      }

      id = R.id.photoCountLayout;
      RelativeLayout photoCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCountLayout == null) {
        break missingId;
      }

      id = R.id.photoCountTextView;
      CFTextView photoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTextView == null) {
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

      id = R.id.restaurantNameTextView;
      CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      id = R.id.reviewButtonCardView;
      CardView reviewButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (reviewButtonCardView == null) {
        break missingId;
      }

      // The root is cast here because it is not one of the children that bind searches. The cast
      // sits in the same position as rootViewLayout in the constructor's parameter list. It runs
      // only after every earlier lookup has succeeded, so a missing earlier child is reported
      // before a wrong root class.
      CoordinatorLayout rootViewLayout = (CoordinatorLayout) rootView;

      id = R.id.saveButton;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.serviceRatingTextView;
      CFTextView serviceRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRatingTextView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareRestaurantImageView;
      ImageView shareRestaurantImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareRestaurantImageView == null) {
        break missingId;
      }

      // Each star view is looked up and checked on its own; a layout with four stars fails at
      // whichever of these IDs is absent.
      id = R.id.star1ImageView;
      ImageView star1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star1ImageView == null) {
        break missingId;
      }

      id = R.id.star2ImageView;
      ImageView star2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star2ImageView == null) {
        break missingId;
      }

      id = R.id.star3ImageView;
      ImageView star3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star3ImageView == null) {
        break missingId;
      }

      id = R.id.star4ImageView;
      ImageView star4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star4ImageView == null) {
        break missingId;
      }

      id = R.id.star5ImageView;
      ImageView star5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star5ImageView == null) {
        break missingId;
      }

      id = R.id.timeSlotTitleTextView;
      CFTextView timeSlotTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotTitleTextView == null) {
        break missingId;
      }

      id = R.id.timeSlotsLayout;
      LinearLayout timeSlotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotsLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toastLayout;
      RelativeLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      // The value must be the appcompat Toolbar class imported above, matching the field type, or
      // this assignment throws.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.totalRatingTextView;
      CFTextView totalRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalRatingTextView == null) {
        break missingId;
      }

      id = R.id.vouchersCountTextView;
      CFTextView vouchersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersCountTextView == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local is non-null and the constructor call
      // below cannot receive a null view.
      id = R.id.writeReviewButton;
      ImageView writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rootViewLayout refer to one
      // object. The argument order must match the constructor's parameter order exactly.
      return new FragmentRestaurantBinding((CoordinatorLayout) rootView, addRestaurantButton,
          addressTextView, appBarLayout, averagePriceSeparatorView, averagePriceTextView,
          bannerImageView, benefitCountsTextView, benefitLayout, benefitRightArrowImageView,
          benefitWelcomeTextView, bookNowAnimationView, bookNowButton, bookNowLayout,
          bookableDaysScrollView, bottomActionButtonLayout, calendarIconImageView,
          closedIconImageView, collapsingToolbarLayout, contentRecyclerView, dayLayout, dayTextView,
          dealAnimationLayout, dealsLayout, dealsRecyclerView, decorRatingTextView, detailLayout,
          detailsTabLayout, draftsLayout, eventsLayout, eventsRecyclerView, foodRatingTextView,
          openingHoursExpandImageView, openingHoursSeparatorView, openingHoursTextView,
          phoneIconImageView, photoCountLayout, photoCountTextView, ratingLayout,
          recommendedTextView, restaurantNameTextView, reviewButtonCardView, rootViewLayout,
          saveButton, serviceRatingTextView, shareButton, shareRestaurantImageView, star1ImageView,
          star2ImageView, star3ImageView, star4ImageView, star5ImageView, timeSlotTitleTextView,
          timeSlotsLayout, titleTextView, toastLayout, toolbar, toolbarLayout, totalRatingTextView,
          vouchersCountTextView, writeReviewButton);
    }
    // getResourceName turns the numeric ID left by the break into a readable resource name for the
    // message. It throws Resources.NotFoundException if that ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a null return. Callers either
    // get a complete binding or an exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
