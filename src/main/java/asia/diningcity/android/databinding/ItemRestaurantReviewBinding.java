/*
 * Binds the item_restaurant_review layout, a LinearLayout root with 28 required child views, to
 * public typed fields. Either inflate overload builds the view tree and passes it to bind. bind
 * looks every child up in declaration order and calls the private constructor only when all are
 * present; otherwise it throws on the first absent one. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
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

public final class ItemRestaurantReviewBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it with its LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null, filled once by the constructor with the view found
   * under the matching id.
   */
  @NonNull
  public final ImageView commentImageView;

  @NonNull
  public final CFTextView draftReviewTextView;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final ImageView moreImageView;

  @NonNull
  public final LinearLayout photoCountLayout;

  @NonNull
  public final CFTextView photoCountTextView;

  @NonNull
  public final LinearLayout reviewContentLayout;

  @NonNull
  public final CFTextView reviewDateTextView;

  @NonNull
  public final RelativeLayout reviewPhotosLayout;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView reviewPhotosRecyclerView;

  /**
   * Declared as plain View, so any widget class carrying this id satisfies the binding.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final CFTextView sourceNameTextView;

  @NonNull
  public final ImageView sourceTypeImageView;

  /**
   * The five star views are held as separate fields rather than an array, so a loop over them must
   * list each one by name.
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

  /**
   * translateTextView and translationTextView are distinct ids and distinct fields whose names
   * differ by only a few letters, so check which one a change targets.
   */
  @NonNull
  public final CFTextView translationTextView;

  @NonNull
  public final RoundedImageView userAvatarImageView;

  /**
   * Typed as RoundedImageView, so the layout must use that class for this id or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView userLevelImageView;

  @NonNull
  public final CFTextView userLevelTextView;

  @NonNull
  public final CFTextView userNameTextView;

  @NonNull
  public final LinearLayout verifyBadgeLayout;

  /**
   * Parameters are positional and many share a type. Reordering two CFTextView or ImageView
   * arguments at the call in bind still compiles but wires fields to the wrong views.
   */
  private ItemRestaurantReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commentImageView, @NonNull CFTextView draftReviewTextView,
      @NonNull ImageView likeImageView, @NonNull ImageView moreImageView,
      @NonNull LinearLayout photoCountLayout, @NonNull CFTextView photoCountTextView,
      @NonNull LinearLayout reviewContentLayout, @NonNull CFTextView reviewDateTextView,
      @NonNull RelativeLayout reviewPhotosLayout, @NonNull RecyclerView reviewPhotosRecyclerView,
      @NonNull View separatorView, @NonNull LinearLayout sourceLayout,
      @NonNull CFTextView sourceNameTextView, @NonNull ImageView sourceTypeImageView,
      @NonNull ImageView star1ImageView, @NonNull ImageView star2ImageView,
      @NonNull ImageView star3ImageView, @NonNull ImageView star4ImageView,
      @NonNull ImageView star5ImageView, @NonNull CFTextView totalCommentsTextView,
      @NonNull CFTextView totalLikesTextView, @NonNull CFTextView translateTextView,
      @NonNull CFTextView translationTextView, @NonNull RoundedImageView userAvatarImageView,
      @NonNull RoundedImageView userLevelImageView, @NonNull CFTextView userLevelTextView,
      @NonNull CFTextView userNameTextView, @NonNull LinearLayout verifyBadgeLayout) {
    this.rootView = rootView;
    this.commentImageView = commentImageView;
    this.draftReviewTextView = draftReviewTextView;
    this.likeImageView = likeImageView;
    this.moreImageView = moreImageView;
    this.photoCountLayout = photoCountLayout;
    this.photoCountTextView = photoCountTextView;
    this.reviewContentLayout = reviewContentLayout;
    this.reviewDateTextView = reviewDateTextView;
    this.reviewPhotosLayout = reviewPhotosLayout;
    this.reviewPhotosRecyclerView = reviewPhotosRecyclerView;
    this.separatorView = separatorView;
    this.sourceLayout = sourceLayout;
    this.sourceNameTextView = sourceNameTextView;
    this.sourceTypeImageView = sourceTypeImageView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that was passed to bind, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ItemRestaurantReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is built without layout parameters from any
    // container, which suits callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestaurantReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. Attachment
    // then happens through addView when requested, which fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_restaurant_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestaurantReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so breaking out leaves id pointing at the first
    // view that was not found, and the code after the block reports exactly that one. Lookups stop
    // at the first miss, so only one missing view is reported per call even if several are absent.
    missingId: {
      id = R.id.commentImageView;
      // Assigning to a typed local inserts a cast, so a view with this id but of another class
      // fails here with ClassCastException rather than with the missing-view message.
      ImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.draftReviewTextView;
      CFTextView draftReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (draftReviewTextView == null) {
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

      id = R.id.reviewContentLayout;
      LinearLayout reviewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewContentLayout == null) {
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
      RecyclerView reviewPhotosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewPhotosRecyclerView == null) {
        break missingId;
      }

      // Because the local is typed View, the cast never fails here; only the null check can reject
      // this view.
      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.sourceLayout;
      LinearLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.sourceNameTextView;
      CFTextView sourceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sourceNameTextView == null) {
        break missingId;
      }

      id = R.id.sourceTypeImageView;
      ImageView sourceTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (sourceTypeImageView == null) {
        break missingId;
      }

      // Stars are searched in order 1 to 5. For a layout lacking only star4ImageView, stars 1 to 3
      // are found and id is then set to star4ImageView. The null check breaks out, the thrown
      // message names star4ImageView, and star5ImageView is never checked.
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

      // Last of the 28 checks; only after it passes is a binding created.
      id = R.id.verifyBadgeLayout;
      LinearLayout verifyBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyBadgeLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of another type throws ClassCastException even
      // though every child was found.
      return new ItemRestaurantReviewBinding((LinearLayout) rootView, commentImageView,
          draftReviewTextView, likeImageView, moreImageView, photoCountLayout, photoCountTextView,
          reviewContentLayout, reviewDateTextView, reviewPhotosLayout, reviewPhotosRecyclerView,
          separatorView, sourceLayout, sourceNameTextView, sourceTypeImageView, star1ImageView,
          star2ImageView, star3ImageView, star4ImageView, star5ImageView, totalCommentsTextView,
          totalLikesTextView, translateTextView, translationTextView, userAvatarImageView,
          userLevelImageView, userLevelTextView, userNameTextView, verifyBadgeLayout);
    }
    // Converts the numeric id into its package:type/entry resource name so the message identifies
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that wants to handle this case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
