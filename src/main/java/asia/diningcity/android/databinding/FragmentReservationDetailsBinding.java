/*
 * Gives typed access to the views of the fragment_reservation_details layout, whose root must be a
 * CoordinatorLayout because bind casts it to that type. Callers either call inflate, which
 * inflates the layout and hands its root to bind, or call bind on a root they already have. bind
 * looks up all seventeen required child views by id in a fixed order. It either builds a holder
 * whose public final fields are all non-null, or throws an exception naming the first id it could
 * not find. No state changes after construction, so each field points at the same view for the
 * life of the holder.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Instances come only from bind, because the constructor is private, so every field of a live
 * instance has already passed the null check there.
 */
public final class FragmentReservationDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and read through getRoot, the single accessor
   * the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CFTextView appealButton;

  /**
   * Each button field has a CardView field named after it, and the two are looked up separately,
   * so a layout missing either one makes bind fail.
   */
  @NonNull
  public final CardView appealButtonCardView;

  @NonNull
  public final LottieAnimationView cancelAnimationView;

  @NonNull
  public final CFTextView cancelButton;

  @NonNull
  public final CardView cancelButtonCardView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final CFTextView detailButton;

  @NonNull
  public final CardView detailButtonCardView;

  @NonNull
  public final DCSmartTabLayout detailsTabLayout;

  @NonNull
  public final CFTextView reviewButton;

  @NonNull
  public final CardView reviewButtonCardView;

  @NonNull
  public final LinearLayout reviewButtonLayout;

  @NonNull
  public final ImageView reviewIconImageView;

  @NonNull
  public final CFTextView shareButton;

  @NonNull
  public final CardView shareButtonCardView;

  @NonNull
  public final CFTextView updateButton;

  @NonNull
  public final CardView updateButtonCardView;

  /**
   * Only stores the references it is given and does no lookup or checking of its own, which is why
   * construction is left to bind.
   */
  private FragmentReservationDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CFTextView appealButton, @NonNull CardView appealButtonCardView,
      @NonNull LottieAnimationView cancelAnimationView, @NonNull CFTextView cancelButton,
      @NonNull CardView cancelButtonCardView, @NonNull RecyclerView contentRecyclerView,
      @NonNull CFTextView detailButton, @NonNull CardView detailButtonCardView,
      @NonNull DCSmartTabLayout detailsTabLayout, @NonNull CFTextView reviewButton,
      @NonNull CardView reviewButtonCardView, @NonNull LinearLayout reviewButtonLayout,
      @NonNull ImageView reviewIconImageView, @NonNull CFTextView shareButton,
      @NonNull CardView shareButtonCardView, @NonNull CFTextView updateButton,
      @NonNull CardView updateButtonCardView) {
    this.rootView = rootView;
    this.appealButton = appealButton;
    this.appealButtonCardView = appealButtonCardView;
    this.cancelAnimationView = cancelAnimationView;
    this.cancelButton = cancelButton;
    this.cancelButtonCardView = cancelButtonCardView;
    this.contentRecyclerView = contentRecyclerView;
    this.detailButton = detailButton;
    this.detailButtonCardView = detailButtonCardView;
    this.detailsTabLayout = detailsTabLayout;
    this.reviewButton = reviewButton;
    this.reviewButtonCardView = reviewButtonCardView;
    this.reviewButtonLayout = reviewButtonLayout;
    this.reviewIconImageView = reviewIconImageView;
    this.shareButton = shareButton;
    this.shareButtonCardView = shareButtonCardView;
    this.updateButton = updateButton;
    this.updateButtonCardView = updateButtonCardView;
  }

  /**
   * Returns the same view object that bind received, typed as CoordinatorLayout because of the
   * cast made when the holder was built.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here. LayoutInflater can then derive
    // layout params from the parent, while this method keeps the attach step under its own
    // control.
    View root = inflater.inflate(R.layout.fragment_reservation_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id that was not
    // found. For example, if appealButton and appealButtonCardView are found but
    // cancelAnimationView is not, id ends as R.id.cancelAnimationView and the later fourteen views
    // are never looked up.
    missingId: {
      id = R.id.appealButton;
      CFTextView appealButton = ViewBindings.findChildViewById(rootView, id);
      if (appealButton == null) {
        break missingId;
      }

      id = R.id.appealButtonCardView;
      CardView appealButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (appealButtonCardView == null) {
        break missingId;
      }

      id = R.id.cancelAnimationView;
      LottieAnimationView cancelAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnimationView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      CFTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelButtonCardView;
      CardView cancelButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonCardView == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.detailButton;
      CFTextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.detailButtonCardView;
      CardView detailButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (detailButtonCardView == null) {
        break missingId;
      }

      id = R.id.detailsTabLayout;
      DCSmartTabLayout detailsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsTabLayout == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      CFTextView reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.reviewButtonCardView;
      CardView reviewButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (reviewButtonCardView == null) {
        break missingId;
      }

      id = R.id.reviewButtonLayout;
      LinearLayout reviewButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewButtonLayout == null) {
        break missingId;
      }

      id = R.id.reviewIconImageView;
      ImageView reviewIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewIconImageView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      CFTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.shareButtonCardView;
      CardView shareButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonCardView == null) {
        break missingId;
      }

      id = R.id.updateButton;
      CFTextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateButtonCardView;
      CardView updateButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonCardView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast throws
      // ClassCastException if the root passed in is not a CoordinatorLayout.
      return new FragmentReservationDetailsBinding((CoordinatorLayout) rootView, appealButton,
          appealButtonCardView, cancelAnimationView, cancelButton, cancelButtonCardView,
          contentRecyclerView, detailButton, detailButtonCardView, detailsTabLayout, reviewButton,
          reviewButtonCardView, reviewButtonLayout, reviewIconImageView, shareButton,
          shareButtonCardView, updateButton, updateButtonCardView);
    }
    // Converts the numeric id into its resource name, in the package:type/entry form, so the
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so callers
    // never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
