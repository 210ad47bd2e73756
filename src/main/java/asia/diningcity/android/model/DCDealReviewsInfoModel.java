package asia.diningcity.android.model;

import S4.b;

public class DCDealReviewsInfoModel {
    @b("reviews_count")
    private int reviewsCount = 0;
    @b("reviews_ratings")
    private DCRatingsModel reviewsRatings;

    public int getReviewsCount() {
        return reviewsCount;
    }

    public DCRatingsModel getReviewsRatings() {
        return reviewsRatings;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public void setReviewsRatings(DCRatingsModel reviewsRatings) {
        this.reviewsRatings = reviewsRatings;
    }
}
