/*
 * Binds a large item layout rooted in a LinearLayout, holding twenty-two child views of several
 * types, and exposes each as a public final field. Both inflate overloads create the tree and pass
 * it to bind. bind looks up every child by id in a fixed order and stops at the first one that is
 * absent. A binding is only built once all twenty-two are found, so every field on a returned
 * instance is non-null. Callers read and change the child views through the fields.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;

import com.google.android.flexbox.FlexboxLayout;

public final class ViewDealItemBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot returns it under that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView adTextView;

  @NonNull
  public final HorizontalScrollView bookableDaysScrollView;

  @NonNull
  public final CFTextView bookingRequiredTextView;

  @NonNull
  public final FlexboxLayout categoriesLayout;

  @NonNull
  public final CFTextView categoryTextView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final CFEditText countEditText;

  @NonNull
  public final ConstraintLayout dealContentsLayout;

  @NonNull
  public final CFTextView dealCountTextView;

  @NonNull
  public final CFTextView dealDistrictTextView;

  @NonNull
  public final ImageView dealImageView;

  @NonNull
  public final CFTextView dealInfoTextView;

  @NonNull
  public final CFTextView dealNameTextView;

  @NonNull
  public final CFTextView dealOriginalPriceTextView;

  @NonNull
  public final LinearLayout decreaseButtonLayout;

  @NonNull
  public final CFTextView getTextView;

  @NonNull
  public final LinearLayout increaseButtonLayout;

  @NonNull
  public final LinearLayout incrementLayout;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView locationPinImageView;

  @NonNull
  public final CFTextView restaurantNameTextView;

  @NonNull
  public final LinearLayout timeSlotsLayout;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked each
   * argument for null. The argument order must match the call in bind exactly, since many
   * arguments share the same type and a swap would still compile.
   */
  private ViewDealItemBinding(@NonNull LinearLayout rootView, @NonNull CFTextView adTextView,
      @NonNull HorizontalScrollView bookableDaysScrollView,
      @NonNull CFTextView bookingRequiredTextView, @NonNull FlexboxLayout categoriesLayout,
      @NonNull CFTextView categoryTextView, @NonNull ImageView checkImageView,
      @NonNull CFEditText countEditText, @NonNull ConstraintLayout dealContentsLayout,
      @NonNull CFTextView dealCountTextView, @NonNull CFTextView dealDistrictTextView,
      @NonNull ImageView dealImageView, @NonNull CFTextView dealInfoTextView,
      @NonNull CFTextView dealNameTextView, @NonNull CFTextView dealOriginalPriceTextView,
      @NonNull LinearLayout decreaseButtonLayout, @NonNull CFTextView getTextView,
      @NonNull LinearLayout increaseButtonLayout, @NonNull LinearLayout incrementLayout,
      @NonNull LinearLayout linearLayout6, @NonNull ImageView locationPinImageView,
      @NonNull CFTextView restaurantNameTextView, @NonNull LinearLayout timeSlotsLayout) {
    this.rootView = rootView;
    this.adTextView = adTextView;
    this.bookableDaysScrollView = bookableDaysScrollView;
    this.bookingRequiredTextView = bookingRequiredTextView;
    this.categoriesLayout = categoriesLayout;
    this.categoryTextView = categoryTextView;
    this.checkImageView = checkImageView;
    this.countEditText = countEditText;
    this.dealContentsLayout = dealContentsLayout;
    this.dealCountTextView = dealCountTextView;
    this.dealDistrictTextView = dealDistrictTextView;
    this.dealImageView = dealImageView;
    this.dealInfoTextView = dealInfoTextView;
    this.dealNameTextView = dealNameTextView;
    this.dealOriginalPriceTextView = dealOriginalPriceTextView;
    this.decreaseButtonLayout = decreaseButtonLayout;
    this.getTextView = getTextView;
    this.increaseButtonLayout = increaseButtonLayout;
    this.incrementLayout = incrementLayout;
    this.linearLayout6 = linearLayout6;
    this.locationPinImageView = locationPinImageView;
    this.restaurantNameTextView = restaurantNameTextView;
    this.timeSlotsLayout = timeSlotsLayout;
  }

  /**
   * Returns the same LinearLayout given to bind, not a copy, so changes through it show on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root gets no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params of the parent's type without
    // attaching. When attachToParent is true the root is added just after, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cost of this method grows with the number of children, because each lookup searches the
   * tree below rootView. It is meant to run once per inflated tree, and the fields are reused
   * after that.
   */
  @NonNull
  public static ViewDealItemBinding bind(@NonNull View rootView) {
    // Breaks out with the resource name of the first required view that is missing.
    String missingId;
    missingId: {
      // Lookups go in the order of the fields. If adTextView and timeSlotsLayout were both
      // missing, only adTextView would be named, and the remaining twenty-one ids would not be
      // checked at all.
      CFTextView adTextView = ViewBindings.findChildViewById(rootView, R.id.adTextView);
      if (adTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.adTextView);
        break missingId;
      }
      HorizontalScrollView bookableDaysScrollView = ViewBindings.findChildViewById(rootView, R.id.bookableDaysScrollView);
      if (bookableDaysScrollView == null) {
        missingId = rootView.getResources().getResourceName(R.id.bookableDaysScrollView);
        break missingId;
      }
      CFTextView bookingRequiredTextView = ViewBindings.findChildViewById(rootView, R.id.bookingRequiredTextView);
      if (bookingRequiredTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.bookingRequiredTextView);
        break missingId;
      }
      // The lookup is generic and only unchecked-casts the found view. A view with this id but of
      // another class fails with ClassCastException on this assignment, not with the missing-view
      // error.
      FlexboxLayout categoriesLayout = ViewBindings.findChildViewById(rootView, R.id.categoriesLayout);
      if (categoriesLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.categoriesLayout);
        break missingId;
      }
      CFTextView categoryTextView = ViewBindings.findChildViewById(rootView, R.id.categoryTextView);
      if (categoryTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.categoryTextView);
        break missingId;
      }
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, R.id.checkImageView);
      if (checkImageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.checkImageView);
        break missingId;
      }
      CFEditText countEditText = ViewBindings.findChildViewById(rootView, R.id.countEditText);
      if (countEditText == null) {
        missingId = rootView.getResources().getResourceName(R.id.countEditText);
        break missingId;
      }
      // Found by searching the subtree, so children nested inside containers such as this one are
      // resolved too, and are not limited to direct children of the root.
      ConstraintLayout dealContentsLayout = ViewBindings.findChildViewById(rootView, R.id.dealContentsLayout);
      if (dealContentsLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.dealContentsLayout);
        break missingId;
      }
      CFTextView dealCountTextView = ViewBindings.findChildViewById(rootView, R.id.dealCountTextView);
      if (dealCountTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.dealCountTextView);
        break missingId;
      }
      CFTextView dealDistrictTextView = ViewBindings.findChildViewById(rootView, R.id.dealDistrictTextView);
      if (dealDistrictTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.dealDistrictTextView);
        break missingId;
      }
      ImageView dealImageView = ViewBindings.findChildViewById(rootView, R.id.dealImageView);
      if (dealImageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.dealImageView);
        break missingId;
      }
      CFTextView dealInfoTextView = ViewBindings.findChildViewById(rootView, R.id.dealInfoTextView);
      if (dealInfoTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.dealInfoTextView);
        break missingId;
      }
      CFTextView dealNameTextView = ViewBindings.findChildViewById(rootView, R.id.dealNameTextView);
      if (dealNameTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.dealNameTextView);
        break missingId;
      }
      CFTextView dealOriginalPriceTextView = ViewBindings.findChildViewById(rootView, R.id.dealOriginalPriceTextView);
      if (dealOriginalPriceTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.dealOriginalPriceTextView);
        break missingId;
      }
      LinearLayout decreaseButtonLayout = ViewBindings.findChildViewById(rootView, R.id.decreaseButtonLayout);
      if (decreaseButtonLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.decreaseButtonLayout);
        break missingId;
      }
      CFTextView getTextView = ViewBindings.findChildViewById(rootView, R.id.getTextView);
      if (getTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.getTextView);
        break missingId;
      }
      LinearLayout increaseButtonLayout = ViewBindings.findChildViewById(rootView, R.id.increaseButtonLayout);
      if (increaseButtonLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.increaseButtonLayout);
        break missingId;
      }
      LinearLayout incrementLayout = ViewBindings.findChildViewById(rootView, R.id.incrementLayout);
      if (incrementLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.incrementLayout);
        break missingId;
      }
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, R.id.linearLayout6);
      if (linearLayout6 == null) {
        missingId = rootView.getResources().getResourceName(R.id.linearLayout6);
        break missingId;
      }
      ImageView locationPinImageView = ViewBindings.findChildViewById(rootView, R.id.locationPinImageView);
      if (locationPinImageView == null) {
        missingId = rootView.getResources().getResourceName(R.id.locationPinImageView);
        break missingId;
      }
      CFTextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, R.id.restaurantNameTextView);
      if (restaurantNameTextView == null) {
        missingId = rootView.getResources().getResourceName(R.id.restaurantNameTextView);
        break missingId;
      }
      // Last of the twenty-two checks; reaching the return below means every required view was
      // present.
      LinearLayout timeSlotsLayout = ViewBindings.findChildViewById(rootView, R.id.timeSlotsLayout);
      if (timeSlotsLayout == null) {
        missingId = rootView.getResources().getResourceName(R.id.timeSlotsLayout);
        break missingId;
      }
      // Arguments are passed in constructor order. The root is cast to LinearLayout, so a root of
      // another type throws ClassCastException here.
      return new ViewDealItemBinding((LinearLayout) rootView, adTextView, bookableDaysScrollView,
          bookingRequiredTextView, categoriesLayout, categoryTextView, checkImageView, countEditText,
          dealContentsLayout, dealCountTextView, dealDistrictTextView, dealImageView, dealInfoTextView,
          dealNameTextView, dealOriginalPriceTextView, decreaseButtonLayout, getTextView,
          increaseButtonLayout, incrementLayout, linearLayout6, locationPinImageView,
          restaurantNameTextView, timeSlotsLayout);
    }
    // The message has the form package:id/name for whichever id broke out of the block first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
