/*
 * Binds the review score summary: one image view, five EventDetailReviewScoreLevelView rows, an
 * average-score text and a review-count text. inflate adds the layout's views under a required
 * parent and binds that parent, so the parent serves as the root returned by getRoot. bind looks
 * the eight views up in field order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it did not find. Callers must therefore inflate into a
 * container whose subtree contains every one of these ids.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsImageView;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.detail.EventDetailReviewScoreLevelView;

/**
 * Declared as plain View so the root imposes no type. Only the children are checked, and only by
 * id.
 */
public final class ViewEventDetailReviewScoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsImageView ivSvgScore;

  /**
   * Each of the five levels must exist under its own id, review_score_level_1 through
   * review_score_level_5. Removing one from the layout makes bind throw.
   */
  @NonNull
  public final EventDetailReviewScoreLevelView reviewScoreLevel1;

  @NonNull
  public final EventDetailReviewScoreLevelView reviewScoreLevel2;

  @NonNull
  public final EventDetailReviewScoreLevelView reviewScoreLevel3;

  @NonNull
  public final EventDetailReviewScoreLevelView reviewScoreLevel4;

  @NonNull
  public final EventDetailReviewScoreLevelView reviewScoreLevel5;

  @NonNull
  public final DsTextView tvAvgScore;

  @NonNull
  public final DsTextView tvReviewCount;

  private ViewEventDetailReviewScoreBinding(@NonNull View rootView,
      @NonNull DsImageView ivSvgScore, @NonNull EventDetailReviewScoreLevelView reviewScoreLevel1,
      @NonNull EventDetailReviewScoreLevelView reviewScoreLevel2,
      @NonNull EventDetailReviewScoreLevelView reviewScoreLevel3,
      @NonNull EventDetailReviewScoreLevelView reviewScoreLevel4,
      @NonNull EventDetailReviewScoreLevelView reviewScoreLevel5, @NonNull DsTextView tvAvgScore,
      @NonNull DsTextView tvReviewCount) {
    this.rootView = rootView;
    this.ivSvgScore = ivSvgScore;
    this.reviewScoreLevel1 = reviewScoreLevel1;
    this.reviewScoreLevel2 = reviewScoreLevel2;
    this.reviewScoreLevel3 = reviewScoreLevel3;
    this.reviewScoreLevel4 = reviewScoreLevel4;
    this.reviewScoreLevel5 = reviewScoreLevel5;
    this.tvAvgScore = tvAvgScore;
    this.tvReviewCount = tvReviewCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the views are merged into it rather than returned as a standalone
   * tree.
   */
  @NonNull
  public static ViewEventDetailReviewScoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at run time what @NonNull only documents, so a null parent fails with the message
    // "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the two-argument inflate attaches the views to parent, so bind(parent)
    // below finds them as its descendants.
    inflater.inflate(R.layout.view_event_detail_review_score, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventDetailReviewScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_svg_score;
      DsImageView ivSvgScore = ViewBindings.findChildViewById(rootView, id);
      if (ivSvgScore == null) {
        break missingId;
      }

      // findChildViewById returns a View, and the assignment relies on the view under this id
      // really being an EventDetailReviewScoreLevelView. A different class would fail with
      // ClassCastException rather than reach the null check.
      id = R.id.review_score_level_1;
      EventDetailReviewScoreLevelView reviewScoreLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreLevel1 == null) {
        break missingId;
      }

      id = R.id.review_score_level_2;
      EventDetailReviewScoreLevelView reviewScoreLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreLevel2 == null) {
        break missingId;
      }

      id = R.id.review_score_level_3;
      EventDetailReviewScoreLevelView reviewScoreLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreLevel3 == null) {
        break missingId;
      }

      id = R.id.review_score_level_4;
      EventDetailReviewScoreLevelView reviewScoreLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreLevel4 == null) {
        break missingId;
      }

      id = R.id.review_score_level_5;
      EventDetailReviewScoreLevelView reviewScoreLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreLevel5 == null) {
        break missingId;
      }

      id = R.id.tv_avg_score;
      DsTextView tvAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgScore == null) {
        break missingId;
      }

      id = R.id.tv_review_count;
      DsTextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      return new ViewEventDetailReviewScoreBinding(rootView, ivSvgScore, reviewScoreLevel1,
          reviewScoreLevel2, reviewScoreLevel3, reviewScoreLevel4, reviewScoreLevel5, tvAvgScore,
          tvReviewCount);
    }
    // Example: if review_score_level_3 is absent, the first two levels are found, id is left at
    // R.id.review_score_level_3, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
