package callbacks;

import asia.diningcity.android.model.DCReviewModel;

/** Actions on a review in the feed: the review with its position in the list, or the member it names. */
public interface ReviewItemListener {
    void onLikeClicked(DCReviewModel review, Integer position);

    /** The liked review's new like count. */
    void onLikeCountChanged(Integer likeCount);

    /** Opens the review. */
    void onReviewClicked(DCReviewModel review, Integer position);

    /** Opens the member's profile. */
    void onUserClicked(Integer memberId);

    void onCommentClicked(DCReviewModel review, Integer position);

    /** The review was deleted on the server; the list drops it. */
    void onReviewRemoved(DCReviewModel review, Integer position);
}
