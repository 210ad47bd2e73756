package listeners;

import asia.diningcity.android.model.DCReviewModel;

/** Changes to a review of a member's list, reported with its position. */
public interface ReviewSelectListener {
    void onReviewSelected(Integer position);

    void onReviewDeleted(Integer position);

    void onReviewHidden(DCReviewModel review, Integer position);

    void onReviewDismissed(DCReviewModel review, Integer position);
}
