package listeners;

import asia.diningcity.android.model.DCReviewModel;

/** Taps on a review of a member's list: its like button or the review itself, with its position. */
public interface ReviewListener {
    void onLike(DCReviewModel review, Integer position);

    void onReviewClicked(DCReviewModel review, Integer position);
}
