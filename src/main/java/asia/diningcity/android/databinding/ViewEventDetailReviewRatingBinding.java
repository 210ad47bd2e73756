/*
 * Binds three score text views of the review rating layout. inflate merges the layout into a
 * required parent and then binds that parent, so the parent itself becomes the root. bind fails
 * fast with the first missing id, in the order decoration, food, service.
 */
package asia.diningcity.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;

/**
 * Unlike the list item binding, the root here is whatever view is passed to bind, with no cast, so
 * any view containing the three ids can be bound.
 */
public final class ViewEventDetailReviewRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DsTextView tvDecorationScore;

  @NonNull
  public final DsTextView tvFoodScore;

  @NonNull
  public final DsTextView tvServiceScore;

  private ViewEventDetailReviewRatingBinding(@NonNull View rootView,
      @NonNull DsTextView tvDecorationScore, @NonNull DsTextView tvFoodScore,
      @NonNull DsTextView tvServiceScore) {
    this.rootView = rootView;
    this.tvDecorationScore = tvDecorationScore;
    this.tvFoodScore = tvFoodScore;
    this.tvServiceScore = tvServiceScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant: the layout can only be inflated into an existing parent.
   */
  @NonNull
  public static ViewEventDetailReviewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a plain message
    // before inflation begins.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why parent, not the
    // inflated result, is what gets bound.
    inflater.inflate(R.layout.view_event_detail_review_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEventDetailReviewRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_decoration_score;
      DsTextView tvDecorationScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDecorationScore == null) {
        break missingId;
      }

      id = R.id.tv_food_score;
      DsTextView tvFoodScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodScore == null) {
        break missingId;
      }

      id = R.id.tv_service_score;
      DsTextView tvServiceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceScore == null) {
        break missingId;
      }

      return new ViewEventDetailReviewRatingBinding(rootView, tvDecorationScore, tvFoodScore,
          tvServiceScore);
    }
    // id holds the last id tried, so the message names the first score view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
