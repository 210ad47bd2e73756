/*
 * Binds one score level row: five star image views, a DsProgressView and a score text. inflate
 * merges the layout into a required parent and binds that parent as the root. bind checks the
 * seven ids in order and throws a NullPointerException naming the first missing one, so a returned
 * instance always has all seven references.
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
import asia.diningcity.android.ds.DsProgressView;
import asia.diningcity.android.ds.DsTextView;

/**
 * The root is the parent passed to inflate or bind, so getRoot may return a container that holds
 * more than this row's views.
 */
public final class ViewEventDetailReviewScoreLevelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The stars are separate fields rather than an array, so any per-star logic in callers has to
   * address ivStar1 to ivStar5 one by one.
   */
  @NonNull
  public final DsImageView ivStar1;

  @NonNull
  public final DsImageView ivStar2;

  @NonNull
  public final DsImageView ivStar3;

  @NonNull
  public final DsImageView ivStar4;

  @NonNull
  public final DsImageView ivStar5;

  @NonNull
  public final DsProgressView pvScoreLevel;

  @NonNull
  public final DsTextView tvScoreValue;

  private ViewEventDetailReviewScoreLevelBinding(@NonNull View rootView,
      @NonNull DsImageView ivStar1, @NonNull DsImageView ivStar2, @NonNull DsImageView ivStar3,
      @NonNull DsImageView ivStar4, @NonNull DsImageView ivStar5,
      @NonNull DsProgressView pvScoreLevel, @NonNull DsTextView tvScoreValue) {
    this.rootView = rootView;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.pvScoreLevel = pvScoreLevel;
    this.tvScoreValue = tvScoreValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a merging inflate exists: the row is always added into a parent, never returned detached.
   */
  @NonNull
  public static ViewEventDetailReviewScoreLevelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Catches a null parent at run time despite the annotation, before inflate would be handed
    // null as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The result of inflate is not needed because it is
    // parent itself.
    inflater.inflate(R.layout.view_event_detail_review_score_level, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventDetailReviewScoreLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_star_1;
      DsImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      DsImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      DsImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      DsImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      DsImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      // A view with this id but of another class than DsProgressView fails on assignment with
      // ClassCastException rather than at the null check.
      id = R.id.pv_score_level;
      DsProgressView pvScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (pvScoreLevel == null) {
        break missingId;
      }

      id = R.id.tv_score_value;
      DsTextView tvScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreValue == null) {
        break missingId;
      }

      return new ViewEventDetailReviewScoreLevelBinding(rootView, ivStar1, ivStar2, ivStar3, ivStar4,
          ivStar5, pvScoreLevel, tvScoreValue);
    }
    // Builds the message from the id that failed. For example, a missing iv_star_4 leaves id at
    // R.id.iv_star_4 after three successful star lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
