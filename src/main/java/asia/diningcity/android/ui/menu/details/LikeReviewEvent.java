/*
 * Carries the like state the repository returned for one review, tagged as likeReview.
 */
package asia.diningcity.android.ui.menu.details;

public class LikeReviewEvent extends MenuDetailsEvent {
    public final Boolean liked;

    public LikeReviewEvent(Boolean liked) {
        this.liked = liked;
    }

    @Override
    public final MenuDetailsEventType getType() {
        return MenuDetailsEventType.likeReview;
    }
}
