/*
 * Binds the view_event_detail_review_item layout, collecting a content layout, three review views
 * and a text view below a LinearLayout root. The inflate overloads create the tree and call bind.
 * bind looks the five children up in order and only then calls the constructor; getRoot returns
 * the root.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.event.detail.EventDetailReviewListView;
import asia.diningcity.android.ui.event.detail.EventDetailReviewRatingView;
import asia.diningcity.android.ui.event.detail.EventDetailReviewScoreView;

public final class ViewEventDetailReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the name bar binding, where lyContent is the root itself, here ly_content is a separate
   * child found below the root.
   */
  @NonNull
  public final LinearLayout lyContent;

  /**
   * These three fields use view classes from the event detail UI package; bind casts the found
   * views to them, so the layout must declare these classes or subclasses for their ids.
   */
  @NonNull
  public final EventDetailReviewListView reviewListView;

  @NonNull
  public final EventDetailReviewRatingView reviewRatingView;

  @NonNull
  public final EventDetailReviewScoreView reviewScoreView;

  @NonNull
  public final DsTextView tvNoReview;

  /**
   * Public and without checks; bind is what ensures every argument was found.
   */
  public ViewEventDetailReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull EventDetailReviewListView reviewListView,
      @NonNull EventDetailReviewRatingView reviewRatingView,
      @NonNull EventDetailReviewScoreView reviewScoreView, @NonNull DsTextView tvNoReview) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.reviewListView = reviewListView;
    this.reviewRatingView = reviewRatingView;
    this.reviewScoreView = reviewScoreView;
    this.tvNoReview = tvNoReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventDetailReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventDetailReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params, then attaches by hand when requested, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_detail_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventDetailReviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The first of the five lookups to return null ends the block with its id kept, so the message
    // always names exactly one view, the earliest missing in this order.
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.review_list_view;
      EventDetailReviewListView reviewListView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListView == null) {
        break missingId;
      }

      id = R.id.review_rating_view;
      EventDetailReviewRatingView reviewRatingView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRatingView == null) {
        break missingId;
      }

      id = R.id.review_score_view;
      EventDetailReviewScoreView reviewScoreView = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreView == null) {
        break missingId;
      }

      id = R.id.tv_no_review;
      DsTextView tvNoReview = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewEventDetailReviewItemBinding((LinearLayout) rootView, lyContent,
          reviewListView, reviewRatingView, reviewScoreView, tvNoReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
