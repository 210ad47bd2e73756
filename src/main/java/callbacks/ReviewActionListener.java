package callbacks;

import asia.diningcity.android.model.DCReviewModel;

/** Taps on a review row: the review with its position in the list, or the id it points to. */
public interface ReviewActionListener {
    /** Opens the review. */
    void onReviewClicked(DCReviewModel review, Integer position);

    void onLikeClicked(DCReviewModel review, Integer position);

    void onEditClicked(DCReviewModel review, Integer position);

    /** The review was deleted on the server; the list drops it. */
    void onReviewDeleted(DCReviewModel review, Integer position);

    /** Opens the reviewer's profile. */
    void onUserClicked(Integer memberId);

    /** Opens the reviews of the restaurant. */
    void onRestaurantClicked(Integer restaurantId);
}
