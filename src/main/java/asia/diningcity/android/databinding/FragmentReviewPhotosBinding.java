/*
 * Binds the review photos layout by inflating fragment_review_photos, resolving eight child views
 * by ID and keeping them as final fields with the LinearLayout root. inflate creates the view tree
 * and passes its root to bind; bind can also be called directly on a view inflated elsewhere from
 * this layout. The lookups run in a fixed order, and the first ID that is not found aborts the
 * bind with an exception naming that ID. No instance is built unless every view was found.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCViewPager;

public final class FragmentReviewPhotosBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the layout's top element must be a
   * LinearLayout for getRoot to work.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CFTextView dateTextView;

  @NonNull
  public final CFTextView menuDescriptionTextView;

  @NonNull
  public final CFTextView menuNameTextView;

  @NonNull
  public final CFTextView photoCountTextView;

  @NonNull
  public final DCViewPager photosViewPager;

  @NonNull
  public final CFTextView reviewerNameTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private; bind is the only caller and supplies it only after all eight lookups succeed.
   */
  private FragmentReviewPhotosBinding(@NonNull LinearLayout rootView,
      @NonNull CFTextView dateTextView, @NonNull CFTextView menuDescriptionTextView,
      @NonNull CFTextView menuNameTextView, @NonNull CFTextView photoCountTextView,
      @NonNull DCViewPager photosViewPager, @NonNull CFTextView reviewerNameTextView,
      @NonNull Toolbar toolbar, @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.menuDescriptionTextView = menuDescriptionTextView;
    this.menuNameTextView = menuNameTextView;
    this.photoCountTextView = photoCountTextView;
    this.photosViewPager = photosViewPager;
    this.reviewerNameTextView = reviewerNameTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped until the root is placed in a
   * container.
   */
  @NonNull
  public static FragmentReviewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root instead of parent.
    // Passing parent still sizes the root's layout params for it.
    View root = inflater.inflate(R.layout.fragment_review_photos, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewPhotosBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error can name it.
    int id;
    // id is updated before each search, so a break leaves the failing ID in id; only the first
    // absent view in this order is named.
    missingId: {
      id = R.id.dateTextView;
      CFTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.menuDescriptionTextView;
      CFTextView menuDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.menuNameTextView;
      CFTextView menuNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameTextView == null) {
        break missingId;
      }

      id = R.id.photoCountTextView;
      CFTextView photoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTextView == null) {
        break missingId;
      }

      id = R.id.photosViewPager;
      DCViewPager photosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewPager == null) {
        break missingId;
      }

      id = R.id.reviewerNameTextView;
      CFTextView reviewerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewerNameTextView == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new FragmentReviewPhotosBinding((LinearLayout) rootView, dateTextView,
          menuDescriptionTextView, menuNameTextView, photoCountTextView, photosViewPager,
          reviewerNameTextView, toolbar, toolbarLayout);
    }
    // The integer ID becomes its package:type/entry resource name, so the exception message points
    // at the XML entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
