/*
 * Binds the review detail layout by inflating fragment_review_detail, looking up eighteen child
 * views by ID and holding them as final fields beside the RelativeLayout root. Callers either go
 * through inflate, which hands the fresh root to bind, or call bind directly on a view already
 * inflated from the same layout. bind checks the IDs in a fixed order and stops at the first one
 * it cannot find, throwing with that ID's resource name. As a result, an instance exists only with
 * every field filled. getRoot returns the same root that bind received.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.DCDealItemView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentReviewDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the view it is given to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CFEditText commentEditText;

  @NonNull
  public final ImageView commentIconImageView;

  @NonNull
  public final CFTextView commentsCountTextView;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout dealInfoLayout;

  @NonNull
  public final DCDealItemView dealItemView;

  @NonNull
  public final LinearLayout inputContainerLayout;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Typed as plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final LinearLayout restaurantInfoLayout;

  @NonNull
  public final RoundedImageView reviewerAvatarImageView;

  @NonNull
  public final LottieAnimationView sendCommentAnimationView;

  @NonNull
  public final CFTextView sendTextView;

  @NonNull
  public final CFTextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, which passes the arguments only after every lookup
   * has returned non-null.
   */
  private FragmentReviewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CFEditText commentEditText,
      @NonNull ImageView commentIconImageView, @NonNull CFTextView commentsCountTextView,
      @NonNull RecyclerView commentsRecyclerView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout dealInfoLayout, @NonNull DCDealItemView dealItemView,
      @NonNull LinearLayout inputContainerLayout, @NonNull LinearLayout inputLayout,
      @NonNull View maskView, @NonNull LinearLayout restaurantInfoLayout,
      @NonNull RoundedImageView reviewerAvatarImageView,
      @NonNull LottieAnimationView sendCommentAnimationView, @NonNull CFTextView sendTextView,
      @NonNull CFTextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commentEditText = commentEditText;
    this.commentIconImageView = commentIconImageView;
    this.commentsCountTextView = commentsCountTextView;
    this.commentsRecyclerView = commentsRecyclerView;
    this.coordinatorLayout = coordinatorLayout;
    this.dealInfoLayout = dealInfoLayout;
    this.dealItemView = dealItemView;
    this.inputContainerLayout = inputContainerLayout;
    this.inputLayout = inputLayout;
    this.maskView = maskView;
    this.restaurantInfoLayout = restaurantInfoLayout;
    this.reviewerAvatarImageView = reviewerAvatarImageView;
    this.sendCommentAnimationView = sendCommentAnimationView;
    this.sendTextView = sendTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root element's layout_ attributes until
   * the caller adds the root to a container.
   */
  @NonNull
  public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater returns the parent
    // instead of the layout's own root. Passing parent still lets the root receive layout params
    // that suit that parent.
    View root = inflater.inflate(R.layout.fragment_review_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error can name it.
    int id;
    // Every lookup sets id before searching, so after a break id still holds the ID that failed.
    // The checks run in field order, and only the first missing view is reported even when several
    // are absent.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns null when no view there carries the
      // ID, which triggers the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      CFEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentIconImageView;
      ImageView commentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentIconImageView == null) {
        break missingId;
      }

      id = R.id.commentsCountTextView;
      CFTextView commentsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountTextView == null) {
        break missingId;
      }

      id = R.id.commentsRecyclerView;
      RecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.dealInfoLayout;
      LinearLayout dealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoLayout == null) {
        break missingId;
      }

      id = R.id.dealItemView;
      DCDealItemView dealItemView = ViewBindings.findChildViewById(rootView, id);
      if (dealItemView == null) {
        break missingId;
      }

      id = R.id.inputContainerLayout;
      LinearLayout inputContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputContainerLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.restaurantInfoLayout;
      LinearLayout restaurantInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoLayout == null) {
        break missingId;
      }

      id = R.id.reviewerAvatarImageView;
      RoundedImageView reviewerAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewerAvatarImageView == null) {
        break missingId;
      }

      id = R.id.sendCommentAnimationView;
      LottieAnimationView sendCommentAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentAnimationView == null) {
        break missingId;
      }

      id = R.id.sendTextView;
      CFTextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CFTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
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

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentReviewDetailBinding((RelativeLayout) rootView, appBarLayout,
          commentEditText, commentIconImageView, commentsCountTextView, commentsRecyclerView,
          coordinatorLayout, dealInfoLayout, dealItemView, inputContainerLayout, inputLayout,
          maskView, restaurantInfoLayout, reviewerAvatarImageView, sendCommentAnimationView,
          sendTextView, titleTextView, toolbar, toolbarLayout);
    }
    // getResourceName turns the integer into its package:type/entry name, so a missing toolbar is
    // reported under its id/toolbar entry rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller can ever hold a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
