/*
 * Wraps the restaurant profile layout. inflate turns the layout resource into a view tree and
 * hands its root to bind. bind finds each required child by id and stops at the first one that is
 * absent. Otherwise it passes the root and all twenty-four children to the private constructor. No
 * state is kept beyond these final references, so one instance belongs to one inflated tree.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.customs.CFTextView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Implements ViewBinding so generic code can get the root as a View, while getRoot here returns
 * the narrower NestedScrollView type.
 */
public final class FragmentRestaurantProfileBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor for the root view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final, assigned once in the constructor and already checked non-null by
   * bind, so code using the binding needs no null checks for these views.
   */
  @NonNull
  public final CFTextView addressTextView;

  @NonNull
  public final LinearLayout cancellationPolicyLayout;

  @NonNull
  public final CFTextView cancellationPolicyTextView;

  @NonNull
  public final LinearLayout cuisineLayout;

  @NonNull
  public final CFTagViewGroup cuisineTagViewGroup;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final CFTextView detailTextView;

  @NonNull
  public final LinearLayout landmarkLayout;

  @NonNull
  public final CFTagViewGroup landmarkTagViewGroup;

  @NonNull
  public final FlexboxLayout licensesFlexboxLayout;

  @NonNull
  public final LinearLayout licensesLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final CFTagViewGroup locationTagViewGroup;

  @NonNull
  public final ImageView openingHoursExpandImageView;

  @NonNull
  public final LinearLayout openingHoursLayout;

  @NonNull
  public final View openingHoursSeparatorView;

  @NonNull
  public final CFTextView openingHoursTextView;

  @NonNull
  public final ImageView phoneIconImageView;

  @NonNull
  public final LinearLayout showAllButton;

  @NonNull
  public final ImageView showAllIconImageView;

  @NonNull
  public final CFTextView showAllTextView;

  @NonNull
  public final CFTagViewGroup tagViewGroup;

  @NonNull
  public final LinearLayout tagsContainerLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all
   * lookups. Several parameters share a type (for example the many LinearLayout ones), so a
   * swapped argument would still compile; keep this order in step with the call in bind.
   */
  private FragmentRestaurantProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CFTextView addressTextView, @NonNull LinearLayout cancellationPolicyLayout,
      @NonNull CFTextView cancellationPolicyTextView, @NonNull LinearLayout cuisineLayout,
      @NonNull CFTagViewGroup cuisineTagViewGroup, @NonNull LinearLayout detailLayout,
      @NonNull CFTextView detailTextView, @NonNull LinearLayout landmarkLayout,
      @NonNull CFTagViewGroup landmarkTagViewGroup, @NonNull FlexboxLayout licensesFlexboxLayout,
      @NonNull LinearLayout licensesLayout, @NonNull LinearLayout locationLayout,
      @NonNull CFTagViewGroup locationTagViewGroup, @NonNull ImageView openingHoursExpandImageView,
      @NonNull LinearLayout openingHoursLayout, @NonNull View openingHoursSeparatorView,
      @NonNull CFTextView openingHoursTextView, @NonNull ImageView phoneIconImageView,
      @NonNull LinearLayout showAllButton, @NonNull ImageView showAllIconImageView,
      @NonNull CFTextView showAllTextView, @NonNull CFTagViewGroup tagViewGroup,
      @NonNull LinearLayout tagsContainerLayout, @NonNull LinearLayout tagsLayout) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.cancellationPolicyLayout = cancellationPolicyLayout;
    this.cancellationPolicyTextView = cancellationPolicyTextView;
    this.cuisineLayout = cuisineLayout;
    this.cuisineTagViewGroup = cuisineTagViewGroup;
    this.detailLayout = detailLayout;
    this.detailTextView = detailTextView;
    this.landmarkLayout = landmarkLayout;
    this.landmarkTagViewGroup = landmarkTagViewGroup;
    this.licensesFlexboxLayout = licensesFlexboxLayout;
    this.licensesLayout = licensesLayout;
    this.locationLayout = locationLayout;
    this.locationTagViewGroup = locationTagViewGroup;
    this.openingHoursExpandImageView = openingHoursExpandImageView;
    this.openingHoursLayout = openingHoursLayout;
    this.openingHoursSeparatorView = openingHoursSeparatorView;
    this.openingHoursTextView = openingHoursTextView;
    this.phoneIconImageView = phoneIconImageView;
    this.showAllButton = showAllButton;
    this.showAllIconImageView = showAllIconImageView;
    this.showAllTextView = showAllTextView;
    this.tagViewGroup = tagViewGroup;
    this.tagsContainerLayout = tagsContainerLayout;
    this.tagsLayout = tagsLayout;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the same root view that was passed to
   * bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout parameters from the layout file are not
   * turned into LayoutParams, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentRestaurantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentRestaurantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the inflated view when attaching. This keeps root as the layout's own root, which bind
    // casts, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_restaurant_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is missing, so inflate either returns a full binding or
    // fails after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, such as a root inflated elsewhere. It
   * fails with NullPointerException naming the missing id, or with ClassCastException if a view
   * has an unexpected class.
   */
  @NonNull
  public static FragmentRestaurantProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block ends in a return, so the code after it runs only after a break, with id
    // holding the id that failed.
    missingId: {
      // Lookups run in field order. If detailLayout and tagsLayout were both absent, only
      // detailLayout would be reported, since its break comes first.
      id = R.id.addressTextView;
      // findChildViewById searches below rootView and returns null when nothing matches. Its
      // generic result is cast to CFTextView on assignment, so a matching view of another class
      // throws ClassCastException here rather than reaching the null check.
      CFTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cancellationPolicyLayout;
      LinearLayout cancellationPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyLayout == null) {
        break missingId;
      }

      id = R.id.cancellationPolicyTextView;
      CFTextView cancellationPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyTextView == null) {
        break missingId;
      }

      id = R.id.cuisineLayout;
      LinearLayout cuisineLayout = ViewBindings.findChildViewById(rootView, id);
      if (cuisineLayout == null) {
        break missingId;
      }

      id = R.id.cuisineTagViewGroup;
      CFTagViewGroup cuisineTagViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (cuisineTagViewGroup == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detailTextView;
      CFTextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.landmarkLayout;
      LinearLayout landmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (landmarkLayout == null) {
        break missingId;
      }

      id = R.id.landmarkTagViewGroup;
      CFTagViewGroup landmarkTagViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (landmarkTagViewGroup == null) {
        break missingId;
      }

      id = R.id.licensesFlexboxLayout;
      FlexboxLayout licensesFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (licensesFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.licensesLayout;
      LinearLayout licensesLayout = ViewBindings.findChildViewById(rootView, id);
      if (licensesLayout == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.locationTagViewGroup;
      CFTagViewGroup locationTagViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationTagViewGroup == null) {
        break missingId;
      }

      id = R.id.openingHoursExpandImageView;
      ImageView openingHoursExpandImageView = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursExpandImageView == null) {
        break missingId;
      }

      id = R.id.openingHoursLayout;
      LinearLayout openingHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursLayout == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class under this id is accepted without a cast
      // failure.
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

      id = R.id.showAllButton;
      LinearLayout showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = R.id.showAllIconImageView;
      ImageView showAllIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (showAllIconImageView == null) {
        break missingId;
      }

      id = R.id.showAllTextView;
      CFTextView showAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (showAllTextView == null) {
        break missingId;
      }

      // A fourth CFTagViewGroup after the cuisine, landmark and location ones; all share one type,
      // so only their ids keep them apart.
      id = R.id.tagViewGroup;
      CFTagViewGroup tagViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagViewGroup == null) {
        break missingId;
      }

      id = R.id.tagsContainerLayout;
      LinearLayout tagsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainerLayout == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // The cast to NestedScrollView is applied only after every lookup succeeds, so a root of the
      // wrong type fails here with ClassCastException rather than with a missing-view message.
      return new FragmentRestaurantProfileBinding((NestedScrollView) rootView, addressTextView,
          cancellationPolicyLayout, cancellationPolicyTextView, cuisineLayout, cuisineTagViewGroup,
          detailLayout, detailTextView, landmarkLayout, landmarkTagViewGroup, licensesFlexboxLayout,
          licensesLayout, locationLayout, locationTagViewGroup, openingHoursExpandImageView,
          openingHoursLayout, openingHoursSeparatorView, openingHoursTextView, phoneIconImageView,
          showAllButton, showAllIconImageView, showAllTextView, tagViewGroup, tagsContainerLayout,
          tagsLayout);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example ending in id/addressTextView when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException whose message is the fixed prefix
    // followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
