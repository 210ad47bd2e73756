/*
 * Gives calling code typed, final references to the views of the fragment_deal layout, so it needs
 * no findViewById calls of its own. Control enters through one of the two inflate methods, which
 * build the view tree and pass its root to bind, or goes straight to bind when the tree already
 * exists. bind looks up every required child id in a fixed order, stops at the first one that is
 * absent, and throws an exception naming that id. Only when all are found does it call the private
 * constructor, which just stores the references. An instance holds nothing but those references,
 * and getRoot returns the CoordinatorLayout at the top of the tree.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

import ss.com.bannerslider.Slider;

public final class FragmentDealBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view handed to bind, cast to
   * CoordinatorLayout, not a child found by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final CFTextView adTextView;

  @NonNull
  public final ImageView addressIconImageView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final CFTextView addressTextView;

  @NonNull
  public final ImageView availableIconImageView;

  @NonNull
  public final CFTextView averagePriceTextView;

  /**
   * Typed as the Slider from the ss.com.bannerslider library. The layout must declare that class,
   * or a subclass, under this id, or the typed assignment in bind throws ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final Slider bannerSlider;

  @NonNull
  public final CFTextView bookNowButton;

  @NonNull
  public final CFTextView bookingRequiredTextView;

  @NonNull
  public final CFTextView categoryNameTextView;

  @NonNull
  public final LinearLayout countDownContainerLayout;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final LinearLayout cuisineLayout;

  @NonNull
  public final CFTextView cuisineTextView;

  @NonNull
  public final CFTextView daysTextView;

  @NonNull
  public final CFTextView dealDescriptionTextView;

  @NonNull
  public final CFTextView dealNameTextView;

  @NonNull
  public final CFTextView dealPriceTextView;

  @NonNull
  public final CFTextView distanceTextView;

  @NonNull
  public final CFTextView getDealButton;

  @NonNull
  public final CFTextView hoursTextView;

  /**
   * The name follows the layout id as it stands. Renaming the field alone breaks nothing, but
   * renaming the id in the layout means changing the R.id.linearLayout4 lookup in bind to match.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView locationPinImageView;

  @NonNull
  public final CFTextView locationTextView;

  @NonNull
  public final LinearLayout menusContainerLayout;

  @NonNull
  public final CFTextView minutesTextView;

  @NonNull
  public final CFTextView originalPriceTextView;

  @NonNull
  public final LinearLayout pictureCountLayout;

  @NonNull
  public final CFTextView pictureCountTextView;

  /**
   * A RecyclerView displays no items until an adapter is set. Nothing in this class sets one; it
   * only holds the reference.
   */
  @NonNull
  public final RecyclerView quickMenusRecyclerView;

  @NonNull
  public final CFTextView ratingLabelTextView;

  @NonNull
  public final CFTextView ratingNumberTextView;

  @NonNull
  public final CFTextView recommendedTextView;

  @NonNull
  public final RoundedImageView restaurantImageView;

  @NonNull
  public final ConstraintLayout restaurantInfoLayout;

  @NonNull
  public final CFTextView restaurantNameTextView;

  /**
   * A separate view from restaurantNameTextView, found under its own id. Text set on one is not
   * copied to the other, so code that changes a restaurant name must set each view it wants
   * updated.
   */
  @NonNull
  public final CFTextView restaurantNameTextView1;

  @NonNull
  public final CardView reviewButtonCardView;

  @NonNull
  public final FrameLayout reviewsContainer;

  @NonNull
  public final LinearLayout reviewsLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareButton;

  /**
   * The share-prefixed views are distinct from the deal and restaurant views with similar names.
   * Filling dealNameTextView or dealPriceTextView leaves shareDealNameTextView and
   * shareDealPriceTextView unchanged.
   */
  @NonNull
  public final CFTextView shareCategoryTextView;

  @NonNull
  public final CFTextView shareCuisineTextView;

  @NonNull
  public final ImageView shareDealImageMask;

  @NonNull
  public final ImageView shareDealImageView;

  @NonNull
  public final CFTextView shareDealNameTextView;

  @NonNull
  public final CFTextView shareDealPriceTextView;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final CFTextView shareLocationTextView;

  @NonNull
  public final CFTextView shareOriginalPriceTextView;

  @NonNull
  public final LinearLayout showAllReviewsLayout;

  @NonNull
  public final LinearLayout similarContentsLayout;

  @NonNull
  public final CFTextView startEndDateTextView;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout termsConditionsLayout;

  @NonNull
  public final CFTextView termsConditionsTextView;

  @NonNull
  public final LinearLayout timeTableContainerLayout;

  @NonNull
  public final LinearLayout timeTableLayout;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. A layout that
   * puts the platform class under this id fails the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final CFTextView vouchersCountTextView;

  @NonNull
  public final ImageView writeReviewButton;

  /**
   * Called only from bind, which passes each argument after its null check. The arguments are
   * positional, and many share the type CFTextView or LinearLayout. Adding or reordering a view
   * therefore means changing this signature, the assignments and the call in bind together. If two
   * same-typed arguments are swapped, the code still compiles but binds the wrong views.
   */
  private FragmentDealBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull CFTextView adTextView,
      @NonNull ImageView addressIconImageView, @NonNull LinearLayout addressLayout,
      @NonNull CFTextView addressTextView, @NonNull ImageView availableIconImageView,
      @NonNull CFTextView averagePriceTextView, @NonNull Slider bannerSlider,
      @NonNull CFTextView bookNowButton, @NonNull CFTextView bookingRequiredTextView,
      @NonNull CFTextView categoryNameTextView, @NonNull LinearLayout countDownContainerLayout,
      @NonNull LinearLayout countDownLayout, @NonNull LinearLayout cuisineLayout,
      @NonNull CFTextView cuisineTextView, @NonNull CFTextView daysTextView,
      @NonNull CFTextView dealDescriptionTextView, @NonNull CFTextView dealNameTextView,
      @NonNull CFTextView dealPriceTextView, @NonNull CFTextView distanceTextView,
      @NonNull CFTextView getDealButton, @NonNull CFTextView hoursTextView,
      @NonNull LinearLayout linearLayout4, @NonNull ImageView locationPinImageView,
      @NonNull CFTextView locationTextView, @NonNull LinearLayout menusContainerLayout,
      @NonNull CFTextView minutesTextView, @NonNull CFTextView originalPriceTextView,
      @NonNull LinearLayout pictureCountLayout, @NonNull CFTextView pictureCountTextView,
      @NonNull RecyclerView quickMenusRecyclerView, @NonNull CFTextView ratingLabelTextView,
      @NonNull CFTextView ratingNumberTextView, @NonNull CFTextView recommendedTextView,
      @NonNull RoundedImageView restaurantImageView,
      @NonNull ConstraintLayout restaurantInfoLayout,
      @NonNull CFTextView restaurantNameTextView, @NonNull CFTextView restaurantNameTextView1,
      @NonNull CardView reviewButtonCardView, @NonNull FrameLayout reviewsContainer,
      @NonNull LinearLayout reviewsLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView shareButton, @NonNull CFTextView shareCategoryTextView,
      @NonNull CFTextView shareCuisineTextView, @NonNull ImageView shareDealImageMask,
      @NonNull ImageView shareDealImageView, @NonNull CFTextView shareDealNameTextView,
      @NonNull CFTextView shareDealPriceTextView, @NonNull RelativeLayout shareLayout,
      @NonNull CFTextView shareLocationTextView, @NonNull CFTextView shareOriginalPriceTextView,
      @NonNull LinearLayout showAllReviewsLayout, @NonNull LinearLayout similarContentsLayout,
      @NonNull CFTextView startEndDateTextView, @NonNull LinearLayout tagsLayout,
      @NonNull LinearLayout termsConditionsLayout, @NonNull CFTextView termsConditionsTextView,
      @NonNull LinearLayout timeTableContainerLayout, @NonNull LinearLayout timeTableLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarContainer,
      @NonNull RelativeLayout toolbarLayout, @NonNull CFTextView vouchersCountTextView,
      @NonNull ImageView writeReviewButton) {
    // Only stores references and configures no view. Text, listeners and visibility stay as the
    // layout defines them until calling code changes them.
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.adTextView = adTextView;
    this.addressIconImageView = addressIconImageView;
    this.addressLayout = addressLayout;
    this.addressTextView = addressTextView;
    this.availableIconImageView = availableIconImageView;
    this.averagePriceTextView = averagePriceTextView;
    this.bannerSlider = bannerSlider;
    this.bookNowButton = bookNowButton;
    this.bookingRequiredTextView = bookingRequiredTextView;
    this.categoryNameTextView = categoryNameTextView;
    this.countDownContainerLayout = countDownContainerLayout;
    this.countDownLayout = countDownLayout;
    this.cuisineLayout = cuisineLayout;
    this.cuisineTextView = cuisineTextView;
    this.daysTextView = daysTextView;
    this.dealDescriptionTextView = dealDescriptionTextView;
    this.dealNameTextView = dealNameTextView;
    this.dealPriceTextView = dealPriceTextView;
    this.distanceTextView = distanceTextView;
    this.getDealButton = getDealButton;
    this.hoursTextView = hoursTextView;
    this.linearLayout4 = linearLayout4;
    this.locationPinImageView = locationPinImageView;
    this.locationTextView = locationTextView;
    this.menusContainerLayout = menusContainerLayout;
    this.minutesTextView = minutesTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.pictureCountLayout = pictureCountLayout;
    this.pictureCountTextView = pictureCountTextView;
    this.quickMenusRecyclerView = quickMenusRecyclerView;
    this.ratingLabelTextView = ratingLabelTextView;
    this.ratingNumberTextView = ratingNumberTextView;
    this.recommendedTextView = recommendedTextView;
    this.restaurantImageView = restaurantImageView;
    this.restaurantInfoLayout = restaurantInfoLayout;
    this.restaurantNameTextView = restaurantNameTextView;
    this.restaurantNameTextView1 = restaurantNameTextView1;
    this.reviewButtonCardView = reviewButtonCardView;
    this.reviewsContainer = reviewsContainer;
    this.reviewsLayout = reviewsLayout;
    this.scrollView = scrollView;
    this.shareButton = shareButton;
    this.shareCategoryTextView = shareCategoryTextView;
    this.shareCuisineTextView = shareCuisineTextView;
    this.shareDealImageMask = shareDealImageMask;
    this.shareDealImageView = shareDealImageView;
    this.shareDealNameTextView = shareDealNameTextView;
    this.shareDealPriceTextView = shareDealPriceTextView;
    this.shareLayout = shareLayout;
    this.shareLocationTextView = shareLocationTextView;
    this.shareOriginalPriceTextView = shareOriginalPriceTextView;
    this.showAllReviewsLayout = showAllReviewsLayout;
    this.similarContentsLayout = similarContentsLayout;
    this.startEndDateTextView = startEndDateTextView;
    this.tagsLayout = tagsLayout;
    this.termsConditionsLayout = termsConditionsLayout;
    this.termsConditionsTextView = termsConditionsTextView;
    this.timeTableContainerLayout = timeTableContainerLayout;
    this.timeTableLayout = timeTableLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
    this.vouchersCountTextView = vouchersCountTextView;
    this.writeReviewButton = writeReviewButton;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers get the
   * concrete root type without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. The caller must
   * place getRoot into a view hierarchy itself.
   */
  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the three-argument method never reaches
    // addView, so the null parent does no harm on this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the new root, and bind needs the layout's
    // own root. The parent is still passed so that the root receives layout params generated by
    // that parent.
    View root = inflater.inflate(R.layout.fragment_deal, parent, false);
    // Attaching happens by hand after inflation. If attachToParent is true while parent is null,
    // addView throws NullPointerException; nothing checks that combination first.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. So if an id is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on a tree built by inflate or on one inflated elsewhere from the same layout. Lookups
   * run in the order below, which matches the field order sorted by id name, and end at the first
   * null. The null checks mean the constructor only ever receives non-null views.
   */
  @NonNull
  public static FragmentDealBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. It is set before each search, so when a
    // check breaks out, the code after the block knows which view was absent.
    int id;
    // A labeled block: any break skips the return and lands on the error path. The label has the
    // same name as the String declared after the block, but Java keeps labels and variables in
    // separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.actionButtonLayout;
      // findChildViewById has a generic return type inferred from the local variable, so the
      // result is cast to LinearLayout at this assignment. A view of a different class under this
      // id throws ClassCastException, not the missing-view error.
      LinearLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout has no actionButtonLayout, this break is taken while id still holds
      // R.id.actionButtonLayout. No later id is searched, and the exception names only this one,
      // even if other views are also missing.
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      CFTextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.addressIconImageView;
      ImageView addressIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressIconImageView == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      CFTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.availableIconImageView;
      ImageView availableIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (availableIconImageView == null) {
        break missingId;
      }

      id = R.id.averagePriceTextView;
      CFTextView averagePriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (averagePriceTextView == null) {
        break missingId;
      }

      id = R.id.bannerSlider;
      Slider bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.bookNowButton;
      CFTextView bookNowButton = ViewBindings.findChildViewById(rootView, id);
      if (bookNowButton == null) {
        break missingId;
      }

      id = R.id.bookingRequiredTextView;
      CFTextView bookingRequiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookingRequiredTextView == null) {
        break missingId;
      }

      id = R.id.categoryNameTextView;
      CFTextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.countDownContainerLayout;
      LinearLayout countDownContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownContainerLayout == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.cuisineLayout;
      LinearLayout cuisineLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuisineLayout == null) {
        break missingId;
      }

      id = R.id.cuisineTextView;
      CFTextView cuisineTextView = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTextView == null) {
        break missingId;
      }

      id = R.id.daysTextView;
      CFTextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.dealDescriptionTextView;
      CFTextView dealDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.dealNameTextView;
      CFTextView dealNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealNameTextView == null) {
        break missingId;
      }

      id = R.id.dealPriceTextView;
      CFTextView dealPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealPriceTextView == null) {
        break missingId;
      }

      // Every block follows the same three steps: set id, search, break on null. A newly added
      // view must follow them and sit before the return, or it is never checked.
      id = R.id.distanceTextView;
      CFTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.getDealButton;
      CFTextView getDealButton = ViewBindings.findChildViewById(rootView, id);
      if (getDealButton == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      CFTextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.locationPinImageView;
      ImageView locationPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationPinImageView == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      CFTextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.menusContainerLayout;
      LinearLayout menusContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (menusContainerLayout == null) {
        break missingId;
      }

      id = R.id.minutesTextView;
      CFTextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      CFTextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.pictureCountLayout;
      LinearLayout pictureCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureCountLayout == null) {
        break missingId;
      }

      id = R.id.pictureCountTextView;
      CFTextView pictureCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pictureCountTextView == null) {
        break missingId;
      }

      id = R.id.quickMenusRecyclerView;
      RecyclerView quickMenusRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickMenusRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratingLabelTextView;
      CFTextView ratingLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelTextView == null) {
        break missingId;
      }

      id = R.id.ratingNumberTextView;
      CFTextView ratingNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingNumberTextView == null) {
        break missingId;
      }

      id = R.id.recommendedTextView;
      CFTextView recommendedTextView = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTextView == null) {
        break missingId;
      }

      // RoundedImageView comes from the com.makeramen library. As in every lookup here, the view
      // is matched by id first and its class is checked only at the assignment.
      id = R.id.restaurantImageView;
      RoundedImageView restaurantImageView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantImageView == null) {
        break missingId;
      }

      id = R.id.restaurantInfoLayout;
      ConstraintLayout restaurantInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoLayout == null) {
        break missingId;
      }

      id = R.id.restaurantNameTextView;
      CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      // Both restaurant-name ids are required. Removing either one from the layout makes bind
      // fail, even if calling code uses only the other.
      id = R.id.restaurantNameTextView1;
      CFTextView restaurantNameTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView1 == null) {
        break missingId;
      }

      id = R.id.reviewButtonCardView;
      CardView reviewButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (reviewButtonCardView == null) {
        break missingId;
      }

      id = R.id.reviewsContainer;
      FrameLayout reviewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewsContainer == null) {
        break missingId;
      }

      id = R.id.reviewsLayout;
      LinearLayout reviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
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

      id = R.id.shareLayout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareLocationTextView;
      CFTextView shareLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareLocationTextView == null) {
        break missingId;
      }

      id = R.id.shareOriginalPriceTextView;
      CFTextView shareOriginalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareOriginalPriceTextView == null) {
        break missingId;
      }

      // Each lookup searches from rootView on its own. Finding a container such as
      // showAllReviewsLayout does not count as finding any of the views inside it.
      id = R.id.showAllReviewsLayout;
      LinearLayout showAllReviewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (showAllReviewsLayout == null) {
        break missingId;
      }

      id = R.id.similarContentsLayout;
      LinearLayout similarContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarContentsLayout == null) {
        break missingId;
      }

      id = R.id.startEndDateTextView;
      CFTextView startEndDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startEndDateTextView == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.termsConditionsLayout;
      LinearLayout termsConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsLayout == null) {
        break missingId;
      }

      id = R.id.termsConditionsTextView;
      CFTextView termsConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTextView == null) {
        break missingId;
      }

      id = R.id.timeTableContainerLayout;
      LinearLayout timeTableContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTableContainerLayout == null) {
        break missingId;
      }

      id = R.id.timeTableLayout;
      LinearLayout timeTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // toolbar, toolbarContainer and toolbarLayout are checked separately. Changing how they nest
      // in the layout is fine as long as each id stays somewhere under rootView, since the search
      // reaches descendants at any depth.
      id = R.id.toolbarLayout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.vouchersCountTextView;
      CFTextView vouchersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersCountTextView == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every listed id was found.
      id = R.id.writeReviewButton;
      ImageView writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed. A root that is not a CoordinatorLayout
      // therefore throws ClassCastException here, and only when every child was present.
      return new FragmentDealBinding((CoordinatorLayout) rootView, actionButtonLayout, adTextView,
          addressIconImageView, addressLayout, addressTextView, availableIconImageView,
          averagePriceTextView, bannerSlider, bookNowButton, bookingRequiredTextView,
          categoryNameTextView, countDownContainerLayout, countDownLayout, cuisineLayout,
          cuisineTextView, daysTextView, dealDescriptionTextView, dealNameTextView,
          dealPriceTextView, distanceTextView, getDealButton, hoursTextView, linearLayout4,
          locationPinImageView, locationTextView, menusContainerLayout, minutesTextView,
          originalPriceTextView, pictureCountLayout, pictureCountTextView, quickMenusRecyclerView,
          ratingLabelTextView, ratingNumberTextView, recommendedTextView, restaurantImageView,
          restaurantInfoLayout, restaurantNameTextView, restaurantNameTextView1, reviewButtonCardView,
          reviewsContainer, reviewsLayout, scrollView, shareButton, shareCategoryTextView,
          shareCuisineTextView, shareDealImageMask, shareDealImageView, shareDealNameTextView,
          shareDealPriceTextView, shareLayout, shareLocationTextView, shareOriginalPriceTextView,
          showAllReviewsLayout, similarContentsLayout, startEndDateTextView, tagsLayout,
          termsConditionsLayout, termsConditionsTextView, timeTableContainerLayout, timeTableLayout,
          toolbar, toolbarContainer, toolbarLayout, vouchersCountTextView, writeReviewButton);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // returns the full package:type/entry form; for example, a missing bookNowButton gives a name
    // ending in id/bookNowButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // get a partial binding. A layout change that drops or renames any listed id makes every
    // inflation of this screen fail here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
