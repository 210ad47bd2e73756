/*
 * Reacts to PendingRequest values for DCMyReviewsFragment. A reviewCreated source reloads the
 * reviews from page 1. A reviewUpdated source with a DCReviewModel payload replaces the row at
 * pendingPosition in place. Other values and sources are ignored.
 */
package asia.diningcity.android.fragments.me;

import androidx.lifecycle.Observer;

import app.enums.AppState;
import app.enums.BusEvent;
import app.enums.ShareTargetType;

import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.viewmodels.PendingRequest;

import java.util.ArrayList;

class ReviewChangeObserver implements Observer {
  public final DCMyReviewsFragment fragment;

  public ReviewChangeObserver(DCMyReviewsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object o) {
    if (o instanceof PendingRequest) {
      PendingRequest request = (PendingRequest) o;
      if (request.source != null) {
        if (request.source.equals(BusEvent.reviewCreated)) {
          fragment.page = 1;
          fragment.hasMore = true;
          fragment.reviewList.clear();
          fragment.loadReviews();
        } else if (request.source.equals(BusEvent.reviewUpdated) && fragment.getContext() != null
            && request.payload instanceof DCReviewModel && fragment.pendingPosition >= 0) {
          // The update applies only while pendingPosition is a valid index; for example, position
          // 3 needs at least 4 reviews.
          ArrayList list = fragment.reviewList;
          if (list != null && list.size() > fragment.pendingPosition) {
            DCReviewModel model = (DCReviewModel) request.payload;
            fragment.reviewList.set(fragment.pendingPosition, model);
            if (fragment.adapter != null) {
              // With a share source, adapter rows are shifted by one, so list index 2 is adapter
              // row 3.
              if (fragment.source.getType() == ShareTargetType.none) {
                fragment.adapter.notifyItemChanged(fragment.pendingPosition);
              } else {
                fragment.adapter.notifyItemChanged(fragment.pendingPosition + 1);
              }
            }
            // After the update, the draft state and pendingPosition are reset, so a repeat of this
            // value cannot overwrite the row again.
            AppState.draftReview = null;
            AppState.uploadingPhotos = null;
            fragment.pendingPosition = -1;
            fragment.valueViewModel.setValue(null);
          }
        }
      }
    }
  }
}
