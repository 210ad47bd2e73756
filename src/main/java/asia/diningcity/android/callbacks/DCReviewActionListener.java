/*
 * Most review callbacks pass the review with its Integer position. Avatar taps pass only the
 * position, and view-all passes a restaurant id instead.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCReviewModel;

public interface DCReviewActionListener {

    void onRestaurantReviewClicked(DCReviewModel reviewModel, Integer position);
    void onReviewUserAvatarClicked(Integer position);
    void onLikeReviewClicked(DCReviewModel reviewModel, Integer position);
    void onEditReviewClicked(DCReviewModel reviewModel, Integer position);
    void onReviewRemoved(DCReviewModel reviewModel, Integer position);
    void onViewAllReviews(Integer restaurantId);
}
