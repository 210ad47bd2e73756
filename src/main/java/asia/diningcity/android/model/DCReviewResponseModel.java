package asia.diningcity.android.model;

import S4.b;

/**
 * Adds one review to the general response fields. review may be null.
 */
public class DCReviewResponseModel extends DCGeneralResponse {
    @b("review")
    DCReviewModel review;

    public DCReviewModel getReview() {
        return review;
    }

    public void setReview(DCReviewModel review) {
        this.review = review;
    }
}
