/*
 * Holds direct references to the twenty child views of one review list item, so callers can fill
 * them without repeated lookups. Both inflate overloads lead into bind. The layout is inflated
 * detached, optionally added to a parent, and then bind looks up each required child by id in a
 * fixed order. bind either returns an instance with every reference set or throws a
 * NullPointerException naming the first id it could not find, so no partly bound object is ever
 * handed out. The references never change after construction.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsRoundRectLinearLayout;
import asia.diningcity.android.ds.DsTextView;

public final class ViewEventDetailReviewListItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. Its declared type lets getRoot return a
   * DsRoundRectLinearLayout, so callers need no cast.
   */
  @NonNull
  private final DsRoundRectLinearLayout rootView;

  @NonNull
  public final DsImageView ivReviewDish1;

  @NonNull
  public final DsImageView ivReviewDish2;

  @NonNull
  public final DsImageView ivReviewDish3;

  @NonNull
  public final DsImageView ivReviewImage1;

  @NonNull
  public final DsImageView ivReviewImage2;

  @NonNull
  public final DsImageView ivReviewImage3;

  @NonNull
  public final DsImageView ivUserAvatar;

  @NonNull
  public final DsImageView ivUserLevel;

  @NonNull
  public final LinearLayout lyImageCount;

  @NonNull
  public final ConstraintLayout lyReviewContent;

  @NonNull
  public final FrameLayout lyReviewImages;

  @NonNull
  public final LinearLayout lyVerified;

  @NonNull
  public final DsTextView tvDateTime;

  @NonNull
  public final DsTextView tvImageCount;

  @NonNull
  public final DsTextView tvRatingAvg;

  @NonNull
  public final DsTextView tvRatingDecoration;

  @NonNull
  public final DsTextView tvRatingFood;

  @NonNull
  public final DsTextView tvRatingService;

  @NonNull
  public final DsTextView tvReviewContent;

  @NonNull
  public final DsTextView tvUserName;

  /**
   * Private so that bind is the only way to build an instance, which is what keeps every public
   * field non-null. The argument order must match the call in bind: many parameters share a type,
   * so a swapped pair would still compile but bind the wrong views.
   */
  private ViewEventDetailReviewListItemBinding(@NonNull DsRoundRectLinearLayout rootView,
      @NonNull DsImageView ivReviewDish1, @NonNull DsImageView ivReviewDish2,
      @NonNull DsImageView ivReviewDish3, @NonNull DsImageView ivReviewImage1,
      @NonNull DsImageView ivReviewImage2, @NonNull DsImageView ivReviewImage3,
      @NonNull DsImageView ivUserAvatar, @NonNull DsImageView ivUserLevel,
      @NonNull LinearLayout lyImageCount, @NonNull ConstraintLayout lyReviewContent,
      @NonNull FrameLayout lyReviewImages, @NonNull LinearLayout lyVerified,
      @NonNull DsTextView tvDateTime, @NonNull DsTextView tvImageCount,
      @NonNull DsTextView tvRatingAvg, @NonNull DsTextView tvRatingDecoration,
      @NonNull DsTextView tvRatingFood, @NonNull DsTextView tvRatingService,
      @NonNull DsTextView tvReviewContent, @NonNull DsTextView tvUserName) {
    this.rootView = rootView;
    this.ivReviewDish1 = ivReviewDish1;
    this.ivReviewDish2 = ivReviewDish2;
    this.ivReviewDish3 = ivReviewDish3;
    this.ivReviewImage1 = ivReviewImage1;
    this.ivReviewImage2 = ivReviewImage2;
    this.ivReviewImage3 = ivReviewImage3;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserLevel = ivUserLevel;
    this.lyImageCount = lyImageCount;
    this.lyReviewContent = lyReviewContent;
    this.lyReviewImages = lyReviewImages;
    this.lyVerified = lyVerified;
    this.tvDateTime = tvDateTime;
    this.tvImageCount = tvImageCount;
    this.tvRatingAvg = tvRatingAvg;
    this.tvRatingDecoration = tvRatingDecoration;
    this.tvRatingFood = tvRatingFood;
    this.tvRatingService = tvRatingService;
    this.tvReviewContent = tvReviewContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public DsRoundRectLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and its layout_ attributes from the XML
   * cannot be turned into layout params. This is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ViewEventDetailReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the new root view itself rather
    // than parent. A non-null parent is still used to build the root's layout params from its
    // layout_ attributes.
    View root = inflater.inflate(R.layout.view_event_detail_review_list_item, parent, false);
    // Attaching is done here by hand after inflation. A true flag needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailReviewListItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the throw below reports.
    int id;
    // Lookups run in field order and stop at the first missing view. A break skips the return and
    // falls through to the throw.
    missingId: {
      id = R.id.iv_review_dish_1;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant has the id.
      DsImageView ivReviewDish1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewDish1 == null) {
        break missingId;
      }

      id = R.id.iv_review_dish_2;
      DsImageView ivReviewDish2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewDish2 == null) {
        break missingId;
      }

      id = R.id.iv_review_dish_3;
      DsImageView ivReviewDish3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewDish3 == null) {
        break missingId;
      }

      id = R.id.iv_review_image_1;
      DsImageView ivReviewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImage1 == null) {
        break missingId;
      }

      id = R.id.iv_review_image_2;
      DsImageView ivReviewImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImage2 == null) {
        break missingId;
      }

      id = R.id.iv_review_image_3;
      DsImageView ivReviewImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewImage3 == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      DsImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      DsImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.ly_image_count;
      LinearLayout lyImageCount = ViewBindings.findChildViewById(rootView, id);
      if (lyImageCount == null) {
        break missingId;
      }

      id = R.id.ly_review_content;
      ConstraintLayout lyReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (lyReviewContent == null) {
        break missingId;
      }

      id = R.id.ly_review_images;
      FrameLayout lyReviewImages = ViewBindings.findChildViewById(rootView, id);
      if (lyReviewImages == null) {
        break missingId;
      }

      id = R.id.ly_verified;
      LinearLayout lyVerified = ViewBindings.findChildViewById(rootView, id);
      if (lyVerified == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      DsTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      DsTextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_rating_avg;
      DsTextView tvRatingAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingAvg == null) {
        break missingId;
      }

      id = R.id.tv_rating_decoration;
      DsTextView tvRatingDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingDecoration == null) {
        break missingId;
      }

      id = R.id.tv_rating_food;
      DsTextView tvRatingFood = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFood == null) {
        break missingId;
      }

      id = R.id.tv_rating_service;
      DsTextView tvRatingService = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingService == null) {
        break missingId;
      }

      id = R.id.tv_review_content;
      DsTextView tvReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      DsTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a DsRoundRectLinearLayout. Any other view type
      // fails here with ClassCastException, but only after all twenty lookups have succeeded.
      return new ViewEventDetailReviewListItemBinding((DsRoundRectLinearLayout) rootView,
          ivReviewDish1, ivReviewDish2, ivReviewDish3, ivReviewImage1, ivReviewImage2,
          ivReviewImage3, ivUserAvatar, ivUserLevel, lyImageCount, lyReviewContent, lyReviewImages,
          lyVerified, tvDateTime, tvImageCount, tvRatingAvg, tvRatingDecoration, tvRatingFood,
          tvRatingService, tvReviewContent, tvUserName);
    }
    // Example: if tv_date_time is absent, id still equals R.id.tv_date_time, and getResourceName
    // turns it into a name of the form package:id/tv_date_time. That name is appended to the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
