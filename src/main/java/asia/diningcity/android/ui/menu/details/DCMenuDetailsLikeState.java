/*
 * Menu-details state posted after a like request succeeds, carrying the Boolean like flag the
 * repository returned for the review.
 */
package asia.diningcity.android.ui.menu.details;

public class DCMenuDetailsLikeState extends DCMenuDetailsState {
    @Override
    public DCMenuDetailsStateType getType() {
        return DCMenuDetailsStateType.likeReview;
    }

    private final Boolean isLiked;

    public DCMenuDetailsLikeState(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public Boolean getLiked() {
        return isLiked;
    }
}
