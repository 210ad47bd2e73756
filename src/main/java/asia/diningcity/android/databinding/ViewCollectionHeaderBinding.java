/*
 * Holds typed references to the views of the view_collection_header layout, so callers reach each
 * one without searching by id. Either inflate overload builds the layout and hands the root to
 * bind. bind looks up all twenty-four child views in a fixed order and passes them, with the root,
 * into the private constructor; it can also be called directly on a root that already exists.
 * Every field is final and set once there, so a binding stays tied to the one view tree it was
 * built from. If any required view is absent, bind throws instead of returning a partly filled
 * binding.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding, so code holding only the interface type can still reach the root through
 * getRoot.
 */
public final class ViewCollectionHeaderBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView callToActionTextView;

  @NonNull
  public final LinearLayout collectionIntroLayout;

  @NonNull
  public final View collectionIntroSeparatorView;

  @NonNull
  public final CFTextView cuisineFilterTextView;

  @NonNull
  public final CFTextView dateFilterTextView;

  @NonNull
  public final ImageView deleteActionImageView;

  @NonNull
  public final RelativeLayout deleteActionLayout;

  @NonNull
  public final CFTextView doneActionTextView;

  @NonNull
  public final FlexboxLayout filterContainerLayout;

  @NonNull
  public final CFTextView filtersTextView;

  @NonNull
  public final CFTextView introTextView;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivMaskImage;

  @NonNull
  public final CFTextView locationFilterTextView;

  @NonNull
  public final ConstraintLayout maskConstraintLayout;

  @NonNull
  public final CFTextView seatsFilterTextView;

  @NonNull
  public final CFTagViewGroup selectedTagViewGroup;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final Spinner sortSpinner;

  @NonNull
  public final CFTextView sortTextView;

  @NonNull
  public final CFTextView sortingFilterTextView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final CFTextView tvDealDescription;

  @NonNull
  public final CFTextView tvDealName;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null; the constructor just stores them and does no checks of its own.
   */
  private ViewCollectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView callToActionTextView, @NonNull LinearLayout collectionIntroLayout,
      @NonNull View collectionIntroSeparatorView, @NonNull CFTextView cuisineFilterTextView,
      @NonNull CFTextView dateFilterTextView, @NonNull ImageView deleteActionImageView,
      @NonNull RelativeLayout deleteActionLayout, @NonNull CFTextView doneActionTextView,
      @NonNull FlexboxLayout filterContainerLayout, @NonNull CFTextView filtersTextView,
      @NonNull CFTextView introTextView, @NonNull ImageView ivCoverImage,
      @NonNull ImageView ivMaskImage, @NonNull CFTextView locationFilterTextView,
      @NonNull ConstraintLayout maskConstraintLayout, @NonNull CFTextView seatsFilterTextView,
      @NonNull CFTagViewGroup selectedTagViewGroup, @NonNull LinearLayout sortLayout,
      @NonNull Spinner sortSpinner, @NonNull CFTextView sortTextView,
      @NonNull CFTextView sortingFilterTextView, @NonNull LinearLayout titleLayout,
      @NonNull CFTextView tvDealDescription, @NonNull CFTextView tvDealName) {
    this.rootView = rootView;
    this.callToActionTextView = callToActionTextView;
    this.collectionIntroLayout = collectionIntroLayout;
    this.collectionIntroSeparatorView = collectionIntroSeparatorView;
    this.cuisineFilterTextView = cuisineFilterTextView;
    this.dateFilterTextView = dateFilterTextView;
    this.deleteActionImageView = deleteActionImageView;
    this.deleteActionLayout = deleteActionLayout;
    this.doneActionTextView = doneActionTextView;
    this.filterContainerLayout = filterContainerLayout;
    this.filtersTextView = filtersTextView;
    this.introTextView = introTextView;
    this.ivCoverImage = ivCoverImage;
    this.ivMaskImage = ivMaskImage;
    this.locationFilterTextView = locationFilterTextView;
    this.maskConstraintLayout = maskConstraintLayout;
    this.seatsFilterTextView = seatsFilterTextView;
    this.selectedTagViewGroup = selectedTagViewGroup;
    this.sortLayout = sortLayout;
    this.sortSpinner = sortSpinner;
    this.sortTextView = sortTextView;
    this.sortingFilterTextView = sortingFilterTextView;
    this.titleLayout = titleLayout;
    this.tvDealDescription = tvDealDescription;
    this.tvDealName = tvDealName;
  }

  /**
   * Returns the same root view on every call, because the field is final and set only by the
   * constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container turns the layout's root layout
   * attributes into layout parameters.
   */
  @NonNull
  public static ViewCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates view_collection_header and binds it; when attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ViewCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters that fit parent without
    // adding the view, and the inflater returns the new root rather than parent; the explicit
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.view_collection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView and fails fast if any is missing; rootView itself
   * must be a LinearLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ViewCollectionHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Every lookup breaks out of this block on null, skipping the return and falling through to
    // the error path below; only a root with all twenty-four views reaches the constructor.
    missingId: {
      // The id is assigned before each lookup, not after, so a break always leaves id naming the
      // view that failed rather than the one checked before it.
      id = R.id.callToActionTextView;
      CFTextView callToActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (callToActionTextView == null) {
        break missingId;
      }

      id = R.id.collectionIntroLayout;
      LinearLayout collectionIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionIntroLayout == null) {
        break missingId;
      }

      id = R.id.collectionIntroSeparatorView;
      View collectionIntroSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (collectionIntroSeparatorView == null) {
        break missingId;
      }

      id = R.id.cuisineFilterTextView;
      CFTextView cuisineFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (cuisineFilterTextView == null) {
        break missingId;
      }

      id = R.id.dateFilterTextView;
      CFTextView dateFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterTextView == null) {
        break missingId;
      }

      id = R.id.deleteActionImageView;
      ImageView deleteActionImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteActionImageView == null) {
        break missingId;
      }

      id = R.id.deleteActionLayout;
      RelativeLayout deleteActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteActionLayout == null) {
        break missingId;
      }

      id = R.id.doneActionTextView;
      CFTextView doneActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (doneActionTextView == null) {
        break missingId;
      }

      id = R.id.filterContainerLayout;
      FlexboxLayout filterContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerLayout == null) {
        break missingId;
      }

      id = R.id.filtersTextView;
      CFTextView filtersTextView = ViewBindings.findChildViewById(rootView, id);
      if (filtersTextView == null) {
        break missingId;
      }

      id = R.id.introTextView;
      CFTextView introTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTextView == null) {
        break missingId;
      }

      // Snake-case resource ids such as iv_cover_image are still bound to the camel-case field
      // ivCoverImage, and likewise for iv_mask_image, tv_deal_description and tv_deal_name.
      id = R.id.iv_cover_image;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_mask_image;
      ImageView ivMaskImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskImage == null) {
        break missingId;
      }

      id = R.id.locationFilterTextView;
      CFTextView locationFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterTextView == null) {
        break missingId;
      }

      id = R.id.maskConstraintLayout;
      ConstraintLayout maskConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskConstraintLayout == null) {
        break missingId;
      }

      id = R.id.seatsFilterTextView;
      CFTextView seatsFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (seatsFilterTextView == null) {
        break missingId;
      }

      id = R.id.selectedTagViewGroup;
      CFTagViewGroup selectedTagViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagViewGroup == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.sortSpinner;
      Spinner sortSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortSpinner == null) {
        break missingId;
      }

      id = R.id.sortTextView;
      CFTextView sortTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortTextView == null) {
        break missingId;
      }

      id = R.id.sortingFilterTextView;
      CFTextView sortingFilterTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortingFilterTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_deal_description;
      CFTextView tvDealDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDealDescription == null) {
        break missingId;
      }

      id = R.id.tv_deal_name;
      CFTextView tvDealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealName == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups found a view. The arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share the
      // CFTextView type and a swap would still compile.
      return new ViewCollectionHeaderBinding((LinearLayout) rootView, callToActionTextView,
          collectionIntroLayout, collectionIntroSeparatorView, cuisineFilterTextView,
          dateFilterTextView, deleteActionImageView, deleteActionLayout, doneActionTextView,
          filterContainerLayout, filtersTextView, introTextView, ivCoverImage, ivMaskImage,
          locationFilterTextView, maskConstraintLayout, seatsFilterTextView, selectedTagViewGroup,
          sortLayout, sortSpinner, sortTextView, sortingFilterTextView, titleLayout,
          tvDealDescription, tvDealName);
    }
    // For example, if the layout lacks the sort spinner, id still equals R.id.sortSpinner here,
    // and getResourceName turns it into a name of the form package:id/sortSpinner for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers of bind and inflate
    // never check the result; a layout that lacks any listed view fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
