/*
 * Connects the views of the fragment_event_detail layout to typed final fields, so callers don't
 * have to look up ids repeatedly. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up seventeen child views by resource id, in a fixed order, and builds the
 * binding only when every lookup succeeds. If any lookup returns null, bind throws instead, naming
 * the first id that was not found, so a caller never gets a partly filled binding. getRoot returns
 * the CoordinatorLayout that was handed to bind.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;
import asia.diningcity.android.ui.event.detail.EventDetailBannerView;
import asia.diningcity.android.ui.event.detail.EventDetailBottomActionView;
import asia.diningcity.android.ui.event.detail.EventDetailNameBarView;
import asia.diningcity.android.ui.event.detail.EventDetailSkeletonView;
import asia.diningcity.android.ui.event.detail.EventDetailToolbarView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentEventDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It stays private and is exposed only through getRoot, which
   * narrows the return type from View to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomActionButtonLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final EventDetailBottomActionView eventDetailBottomAction;

  @NonNull
  public final EventDetailNameBarView eventDetailNameBar;

  @NonNull
  public final EventDetailSkeletonView eventDetailSkeleton;

  @NonNull
  public final EventDetailBannerView eventRestaurantBanner;

  @NonNull
  public final EventDetailToolbarView eventRestaurantToolbar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView menuSwitchRecyclerView;

  @NonNull
  public final ImageView shareRestaurantImageView;

  @NonNull
  public final ImageView shareThumbnailImageView;

  @NonNull
  public final ConstraintLayout shareThumbnailLayout;

  @NonNull
  public final DCSmartTabLayout tabLayout;

  @NonNull
  public final CFTextView vouchersCountTextView;

  private FragmentEventDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomActionButtonLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentContainer, @NonNull RecyclerView contentRecyclerView,
      @NonNull EventDetailBottomActionView eventDetailBottomAction,
      @NonNull EventDetailNameBarView eventDetailNameBar,
      @NonNull EventDetailSkeletonView eventDetailSkeleton,
      @NonNull EventDetailBannerView eventRestaurantBanner,
      @NonNull EventDetailToolbarView eventRestaurantToolbar, @NonNull ImageView imageView2,
      @NonNull RecyclerView menuSwitchRecyclerView, @NonNull ImageView shareRestaurantImageView,
      @NonNull ImageView shareThumbnailImageView,
      @NonNull ConstraintLayout shareThumbnailLayout, @NonNull DCSmartTabLayout tabLayout,
      @NonNull CFTextView vouchersCountTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomActionButtonLayout = bottomActionButtonLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.contentRecyclerView = contentRecyclerView;
    this.eventDetailBottomAction = eventDetailBottomAction;
    this.eventDetailNameBar = eventDetailNameBar;
    this.eventDetailSkeleton = eventDetailSkeleton;
    this.eventRestaurantBanner = eventRestaurantBanner;
    this.eventRestaurantToolbar = eventRestaurantToolbar;
    this.imageView2 = imageView2;
    this.menuSwitchRecyclerView = menuSwitchRecyclerView;
    this.shareRestaurantImageView = shareRestaurantImageView;
    this.shareThumbnailImageView = shareThumbnailImageView;
    this.shareThumbnailLayout = shareThumbnailLayout;
    this.tabLayout = tabLayout;
    this.vouchersCountTextView = vouchersCountTextView;
  }

  /**
   * Returns the exact object stored by the constructor, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from. Use
    // this overload when the caller will place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false even when the caller asks to attach. Passing parent
    // still lets the inflater build the root's LayoutParams from it. Attaching with true would
    // make inflate return the parent rather than the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block is the single exit for failures. Every null check breaks out with id still
    // holding the view that was not found. Only when all lookups succeed does control reach the
    // return inside the block.
    missingId: {
      // id is set before each lookup, not after it, so a break leaves it naming the view that
      // failed. The order of the lookups decides which id is reported when several views are
      // missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomActionButtonLayout;
      LinearLayout bottomActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionButtonLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.event_detail_bottom_action;
      EventDetailBottomActionView eventDetailBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailBottomAction == null) {
        break missingId;
      }

      id = R.id.event_detail_name_bar;
      EventDetailNameBarView eventDetailNameBar = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailNameBar == null) {
        break missingId;
      }

      id = R.id.event_detail_skeleton;
      EventDetailSkeletonView eventDetailSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailSkeleton == null) {
        break missingId;
      }

      id = R.id.event_restaurant_banner;
      EventDetailBannerView eventRestaurantBanner = ViewBindings.findChildViewById(rootView, id);
      if (eventRestaurantBanner == null) {
        break missingId;
      }

      id = R.id.event_restaurant_toolbar;
      EventDetailToolbarView eventRestaurantToolbar = ViewBindings.findChildViewById(rootView, id);
      if (eventRestaurantToolbar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.menuSwitchRecyclerView;
      RecyclerView menuSwitchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuSwitchRecyclerView == null) {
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

      // Example: if tab_layout and vouchersCountTextView are both absent, the break happens here
      // with id = R.id.tab_layout. The vouchersCountTextView lookup never runs, so only tab_layout
      // appears in the error.
      id = R.id.tab_layout;
      DCSmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vouchersCountTextView;
      CFTextView vouchersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (vouchersCountTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a CoordinatorLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new FragmentEventDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          bottomActionButtonLayout, collapsingToolbarLayout, contentContainer, contentRecyclerView,
          eventDetailBottomAction, eventDetailNameBar, eventDetailSkeleton, eventRestaurantBanner,
          eventRestaurantToolbar, imageView2, menuSwitchRecyclerView, shareRestaurantImageView,
          shareThumbnailImageView, shareThumbnailLayout, tabLayout, vouchersCountTextView);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, so a missing tab_layout gives a message ending in ":id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException, which matches the @NonNull
    // promise that the field could not keep.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
