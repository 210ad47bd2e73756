/*
 * Gives typed access to the nineteen child views of the event filter page layout, including badge
 * buttons, plain buttons, a header, several filter views and a NestedScrollView. inflate puts the
 * layout's views into a caller's parent and binds that parent, so getRoot returns the parent. bind
 * resolves every id in field declaration order, which is alphabetical by field name. It either
 * returns a binding with every field set or throws, naming the first view that is absent.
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
import asia.diningcity.android.ds.DsHeaderView;
import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ds.DsInsetFrameLayout;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.common.filter.FilterCuisineView;
import asia.diningcity.android.ui.common.filter.FilterGroupView;
import asia.diningcity.android.ui.common.filter.FilterMealTypeView;
import asia.diningcity.android.ui.common.filter.FilterSkeletonView;

public final class ViewEventFilterPageBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent rather than a view
   * created from the layout.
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
  public final FilterGroupView district;

  @NonNull
  public final DsHeaderView header;

  @NonNull
  public final FilterGroupView landmark;

  @NonNull
  public final DsButtonBadgeView locationButton;

  @NonNull
  public final FilterMealTypeView mealType;

  @NonNull
  public final FilterGroupView price;

  @NonNull
  public final FilterGroupView recommend;

  @NonNull
  public final FilterGroupView tags;

  @NonNull
  public final DsTextView tvTitle;

  /**
   * Private, so bind is the only way to build one. Several parameters share a type: three
   * DsButtonBadgeView, two DsButtonView and five FilterGroupView. Arguments are therefore matched
   * only by position, and a swapped pair would still compile.
   */
  private ViewEventFilterPageBinding(@NonNull View rootView, @NonNull DsButtonBadgeView allButton,
      @NonNull DsInsetFrameLayout bottomButtonLayout, @NonNull DsButtonView clearButton,
      @NonNull DsIconView closeButton, @NonNull DsButtonView confirmButton,
      @NonNull FilterCuisineView cuisine, @NonNull DsButtonBadgeView cuisineButton,
      @NonNull NestedScrollView dataContent, @NonNull LoadFailedView dataFailed,
      @NonNull FilterSkeletonView dataSkeleton, @NonNull FilterGroupView district,
      @NonNull DsHeaderView header, @NonNull FilterGroupView landmark,
      @NonNull DsButtonBadgeView locationButton, @NonNull FilterMealTypeView mealType,
      @NonNull FilterGroupView price, @NonNull FilterGroupView recommend,
      @NonNull FilterGroupView tags, @NonNull DsTextView tvTitle) {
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
    this.district = district;
    this.header = header;
    this.landmark = landmark;
    this.locationButton = locationButton;
    this.mealType = mealType;
    this.price = price;
    this.recommend = recommend;
    this.tags = tags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventFilterPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before any
    // inflation, with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is what lets bind find them under parent; the returned View is not kept.
    inflater.inflate(R.layout.view_event_filter_page, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventFilterPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor call and
    // falls through to the throw below.
    missingId: {
      id = R.id.all_button;
      // findChildViewById returns null when no view with this id exists under rootView. A view of
      // a different class carrying the same id fails at this assignment with a ClassCastException
      // instead.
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

      id = R.id.district;
      FilterGroupView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.header;
      DsHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.meal_type;
      FilterMealTypeView mealType = ViewBindings.findChildViewById(rootView, id);
      if (mealType == null) {
        break missingId;
      }

      id = R.id.price;
      FilterGroupView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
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

      id = R.id.tv_title;
      DsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed, so every field of the result is non-null.
      return new ViewEventFilterPageBinding(rootView, allButton, bottomButtonLayout, clearButton,
          closeButton, confirmButton, cuisine, cuisineButton, dataContent, dataFailed, dataSkeleton,
          district, header, landmark, locationButton, mealType, price, recommend, tags, tvTitle);
    }
    // If tv_title were the only view absent, eighteen lookups would succeed first and the message
    // would end with the resource name for R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it, and a layout lacking any required id fails here
    // rather than on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
