/*
 * Binds the review detail layout, a LinearLayout root with 27 required children: rating texts,
 * five star images, like and comment counts, user name, avatar and level views, a photo list and
 * others. inflate always creates the root detached. It then adds the root to the parent only when
 * asked, and passes the root to bind. bind finds each child by id in a fixed order and throws on
 * the first one missing. Only after every lookup succeeds does it cast the root to LinearLayout
 * and build the object, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewReviewDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast at the call site. bind enforces
   * this type with its own cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentImageView;

  @NonNull
  public final CFTextView decorRatingTextView;

  @NonNull
  public final CFTextView draftReviewTextView;

  @NonNull
  public final CFTextView foodRatingTextView;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final LinearLayout photoCountLayout;

  @NonNull
  public final CFTextView photoCountTextView;

  @NonNull
  public final CFTextView reviewDateTextView;

  @NonNull
  public final RelativeLayout reviewPhotosLayout;

  @NonNull
  public final RecyclerView reviewPhotosRecyclerView;

  /**
   * Declared as plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final CFTextView serviceRatingTextView;

  /**
   * Five separate ImageViews, each found by its own id. A layout that lacks any one of them fails
   * bind even when the other four are present.
   */
  @NonNull
  public final ImageView star1ImageView;

  @NonNull
  public final ImageView star2ImageView;

  @NonNull
  public final ImageView star3ImageView;

  @NonNull
  public final ImageView star4ImageView;

  @NonNull
  public final ImageView star5ImageView;

  @NonNull
  public final CFTextView totalCommentsTextView;

  @NonNull
  public final CFTextView totalLikesTextView;

  @NonNull
  public final CFTextView translateTextView;

  @NonNull
  public final CFTextView translationTextView;

  /**
   * RoundedImageView comes from the makeramen library. The generic result of findChildViewById is
   * cast to this type on assignment, so a view with this id but of another class throws
   * ClassCastException, not the missing-view error.
   */
  @NonNull
  public final RoundedImageView userAvatarImageView;

  @NonNull
  public final RoundedImageView userLevelImageView;

  @NonNull
  public final CFTextView userLevelTextView;

  @NonNull
  public final CFTextView userNameTextView;

  @NonNull
  public final LinearLayout verifyBadgeLayout;

  /**
   * Private and called only from bind, after all lookups have returned non-null views.
   */
  private ViewReviewDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentImageView, @NonNull CFTextView decorRatingTextView,
      @NonNull CFTextView draftReviewTextView, @NonNull CFTextView foodRatingTextView,
      @NonNull ImageView likeImageView, @NonNull ImageView moreImageView,
      @NonNull LinearLayout photoCountLayout, @NonNull CFTextView photoCountTextView,
      @NonNull CFTextView reviewDateTextView, @NonNull RelativeLayout reviewPhotosLayout,
      @NonNull RecyclerView reviewPhotosRecyclerView, @NonNull View separatorView,
      @NonNull CFTextView serviceRatingTextView, @NonNull ImageView star1ImageView,
      @NonNull ImageView star2ImageView, @NonNull ImageView star3ImageView,
      @NonNull ImageView star4ImageView, @NonNull ImageView star5ImageView,
      @NonNull CFTextView totalCommentsTextView, @NonNull CFTextView totalLikesTextView,
      @NonNull CFTextView translateTextView, @NonNull CFTextView translationTextView,
      @NonNull RoundedImageView userAvatarImageView, @NonNull RoundedImageView userLevelImageView,
      @NonNull CFTextView userLevelTextView, @NonNull CFTextView userNameTextView,
      @NonNull LinearLayout verifyBadgeLayout) {
    this.rootView = rootView;
    this.commentImageView = commentImageView;
    this.decorRatingTextView = decorRatingTextView;
    this.draftReviewTextView = draftReviewTextView;
    this.foodRatingTextView = foodRatingTextView;
    this.likeImageView = likeImageView;
    this.moreImageView = moreImageView;
    this.photoCountLayout = photoCountLayout;
    this.photoCountTextView = photoCountTextView;
    this.reviewDateTextView = reviewDateTextView;
    this.reviewPhotosLayout = reviewPhotosLayout;
    this.reviewPhotosRecyclerView = reviewPhotosRecyclerView;
    this.separatorView = separatorView;
    this.serviceRatingTextView = serviceRatingTextView;
    this.star1ImageView = star1ImageView;
    this.star2ImageView = star2ImageView;
    this.star3ImageView = star3ImageView;
    this.star4ImageView = star4ImageView;
    this.star5ImageView = star5ImageView;
    this.totalCommentsTextView = totalCommentsTextView;
    this.totalLikesTextView = totalLikesTextView;
    this.translateTextView = translateTextView;
    this.translationTextView = translationTextView;
    this.userAvatarImageView = userAvatarImageView;
    this.userLevelImageView = userLevelImageView;
    this.userLevelTextView = userLevelTextView;
    this.userNameTextView = userNameTextView;
    this.verifyBadgeLayout = verifyBadgeLayout;
  }

  /**
   * Overrides with a narrower return type, so callers get the LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent the inflater has nothing to
   * build the root's LayoutParams from, so the root gets none until it is added somewhere.
   */
  @NonNull
  public static ViewReviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The parent, when given, only supplies the LayoutParams
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_review_detail, parent, false);
    // Passing true for attachToParent requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if an id is missing the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewReviewDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names. A layout lacking both likeImageView (fifth)
      // and star3ImageView (sixteenth) reports only likeImageView.
      id = R.id.commentImageView;
      ImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.decorRatingTextView;
      CFTextView decorRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (decorRatingTextView == null) {
        break missingId;
      }

      id = R.id.draftReviewTextView;
      CFTextView draftReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (draftReviewTextView == null) {
        break missingId;
      }

      id = R.id.foodRatingTextView;
      CFTextView foodRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (foodRatingTextView == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.moreImageView;
      ImageView moreImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreImageView == null) {
        break missingId;
      }

      id = R.id.photoCountLayout;
      LinearLayout photoCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCountLayout == null) {
        break missingId;
      }

      id = R.id.photoCountTextView;
      CFTextView photoCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTextView == null) {
        break missingId;
      }

      id = R.id.reviewDateTextView;
      CFTextView reviewDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewDateTextView == null) {
        break missingId;
      }

      id = R.id.reviewPhotosLayout;
      RelativeLayout reviewPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewPhotosLayout == null) {
        break missingId;
      }

      id = R.id.reviewPhotosRecyclerView;
      // Only the view is bound here; bind sets no adapter or layout manager on it.
      RecyclerView reviewPhotosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewPhotosRecyclerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.serviceRatingTextView;
      CFTextView serviceRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceRatingTextView == null) {
        break missingId;
      }

      id = R.id.star1ImageView;
      ImageView star1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star1ImageView == null) {
        break missingId;
      }

      id = R.id.star2ImageView;
      ImageView star2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star2ImageView == null) {
        break missingId;
      }

      id = R.id.star3ImageView;
      ImageView star3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star3ImageView == null) {
        break missingId;
      }

      id = R.id.star4ImageView;
      ImageView star4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star4ImageView == null) {
        break missingId;
      }

      id = R.id.star5ImageView;
      ImageView star5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (star5ImageView == null) {
        break missingId;
      }

      id = R.id.totalCommentsTextView;
      CFTextView totalCommentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCommentsTextView == null) {
        break missingId;
      }

      id = R.id.totalLikesTextView;
      CFTextView totalLikesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalLikesTextView == null) {
        break missingId;
      }

      id = R.id.translateTextView;
      CFTextView translateTextView = ViewBindings.findChildViewById(rootView, id);
      if (translateTextView == null) {
        break missingId;
      }

      id = R.id.translationTextView;
      CFTextView translationTextView = ViewBindings.findChildViewById(rootView, id);
      if (translationTextView == null) {
        break missingId;
      }

      id = R.id.userAvatarImageView;
      RoundedImageView userAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarImageView == null) {
        break missingId;
      }

      id = R.id.userLevelImageView;
      RoundedImageView userLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelImageView == null) {
        break missingId;
      }

      id = R.id.userLevelTextView;
      CFTextView userLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      CFTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.verifyBadgeLayout;
      LinearLayout verifyBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeLayout == null) {
        break missingId;
      }

      // The cast happens here, after all 27 lookups. A root that holds every id but is not a
      // LinearLayout throws ClassCastException instead of the missing-view exception.
      return new ViewReviewDetailBinding((LinearLayout) rootView, commentImageView,
          decorRatingTextView, draftReviewTextView, foodRatingTextView, likeImageView, moreImageView,
          photoCountLayout, photoCountTextView, reviewDateTextView, reviewPhotosLayout,
          reviewPhotosRecyclerView, separatorView, serviceRatingTextView, star1ImageView,
          star2ImageView, star3ImageView, star4ImageView, star5ImageView, totalCommentsTextView,
          totalLikesTextView, translateTextView, translationTextView, userAvatarImageView,
          userLevelImageView, userLevelTextView, userNameTextView, verifyBadgeLayout);
    }
    // id always holds one of the R.id constants set above, so the name lookup resolves to the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
