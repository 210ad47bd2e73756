/*
 * Binds R.layout.view_browse_filter_page: scrolling content, skeleton and load-failure views, six
 * filter groups, a cuisine filter, three badge buttons and clear, close and confirm controls.
 * Unlike the other bindings, inflate always adds the layout's views to a parent the caller
 * supplies. It then binds against that parent, so the binding's root is the parent itself. bind
 * resolves all seventeen children in alphabetical id order and returns an instance only when each
 * is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.component.LoadFailedView;
import asia.diningcity.android.ds.DsButtonBadgeView;
import asia.diningcity.android.ds.DsButtonView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsInsetFrameLayout;
import asia.diningcity.android.ui.common.filter.FilterCuisineView;
import asia.diningcity.android.ui.common.filter.FilterGroupView;
import asia.diningcity.android.ui.common.filter.FilterSkeletonView;

public final class ViewBrowseFilterPageBinding implements ViewBinding {
  /**
   * Typed as a plain View because it holds whatever parent was passed to inflate, or whatever view
   * was passed to bind. No cast is made, so any type of view is accepted as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DsButtonBadgeView allButton;

  @NonNull
  public final DsInsetFrameLayout bottomButtonLayout;

  @NonNull
  public final DsButtonView clearButton;

  @NonNull
  public final DsIconView closeButton;

  @NonNull
  public final DsButtonView confirmButton;

  @NonNull
  public final FilterCuisineView cuisine;

  @NonNull
  public final DsButtonBadgeView cuisineButton;

  @NonNull
  public final NestedScrollView dataContent;

  @NonNull
  public final LoadFailedView dataFailed;

  @NonNull
  public final FilterSkeletonView dataSkeleton;

  @NonNull
  public final FilterGroupView distance;

  @NonNull
  public final FilterGroupView district;

  @NonNull
  public final FilterGroupView landmark;

  @NonNull
  public final DsButtonBadgeView locationButton;

  @NonNull
  public final FilterGroupView priceRange;

  @NonNull
  public final FilterGroupView recommend;

  @NonNull
  public final FilterGroupView tags;

  private ViewBrowseFilterPageBinding(@NonNull View rootView, @NonNull DsButtonBadgeView allButton,
      @NonNull DsInsetFrameLayout bottomButtonLayout, @NonNull DsButtonView clearButton,
      @NonNull DsIconView closeButton, @NonNull DsButtonView confirmButton,
      @NonNull FilterCuisineView cuisine, @NonNull DsButtonBadgeView cuisineButton,
      @NonNull NestedScrollView dataContent, @NonNull LoadFailedView dataFailed,
      @NonNull FilterSkeletonView dataSkeleton, @NonNull FilterGroupView distance,
      @NonNull FilterGroupView district, @NonNull FilterGroupView landmark,
      @NonNull DsButtonBadgeView locationButton, @NonNull FilterGroupView priceRange,
      @NonNull FilterGroupView recommend, @NonNull FilterGroupView tags) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.bottomButtonLayout = bottomButtonLayout;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.cuisine = cuisine;
    this.cuisineButton = cuisineButton;
    this.dataContent = dataContent;
    this.dataFailed = dataFailed;
    this.dataSkeleton = dataSkeleton;
    this.distance = distance;
    this.district = district;
    this.landmark = landmark;
    this.locationButton = locationButton;
    this.priceRange = priceRange;
    this.recommend = recommend;
    this.tags = tags;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, so this layout can only be inflated into an existing
   * ViewGroup. A null parent is rejected up front with a NullPointerException that names the
   * argument.
   */
  @NonNull
  public static ViewBrowseFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null
    // here. After this call, parent already contains them.
    inflater.inflate(R.layout.view_browse_filter_page, parent);
    // Binding against parent rather than the inflated view means the lookups search every child of
    // parent. If parent already held a view with one of these ids, the first child in order that
    // contains it is the one that gets bound.
    return bind(parent);
  }

  @NonNull
  public static ViewBrowseFilterPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a miss can report which view is absent.
    int id;
    // bind also accepts a view built elsewhere. If that view is not a ViewGroup, every lookup
    // finds nothing and the first one fails, so the message names all_button.
    missingId: {
      id = R.id.all_button;
      DsButtonBadgeView allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_layout;
      DsInsetFrameLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      DsButtonView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      DsIconView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      DsButtonView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cuisine;
      FilterCuisineView cuisine = ViewBindings.findChildViewById(rootView, id);
      if (cuisine == null) {
        break missingId;
      }

      id = R.id.cuisine_button;
      DsButtonBadgeView cuisineButton = ViewBindings.findChildViewById(rootView, id);
      if (cuisineButton == null) {
        break missingId;
      }

      // dataContent, dataFailed and dataSkeleton are each required, so a layout that lacks any one
      // of them cannot be bound at all.
      id = R.id.data_content;
      NestedScrollView dataContent = ViewBindings.findChildViewById(rootView, id);
      if (dataContent == null) {
        break missingId;
      }

      id = R.id.data_failed;
      LoadFailedView dataFailed = ViewBindings.findChildViewById(rootView, id);
      if (dataFailed == null) {
        break missingId;
      }

      id = R.id.data_skeleton;
      FilterSkeletonView dataSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (dataSkeleton == null) {
        break missingId;
      }

      // Each filter group id is resolved on its own, even though all six groups share the
      // FilterGroupView type. A missing group reports its own id; for example, a missing landmark
      // is named landmark.
      id = R.id.distance;
      FilterGroupView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.district;
      FilterGroupView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.landmark;
      FilterGroupView landmark = ViewBindings.findChildViewById(rootView, id);
      if (landmark == null) {
        break missingId;
      }

      id = R.id.location_button;
      DsButtonBadgeView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.price_range;
      FilterGroupView priceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceRange == null) {
        break missingId;
      }

      id = R.id.recommend;
      FilterGroupView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.tags;
      FilterGroupView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // rootView passes through without a cast, so once all seventeen lookups succeed,
      // construction cannot fail.
      return new ViewBrowseFilterPageBinding(rootView, allButton, bottomButtonLayout, clearButton,
          closeButton, confirmButton, cuisine, cuisineButton, dataContent, dataFailed, dataSkeleton,
          distance, district, landmark, locationButton, priceRange, recommend, tags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
