/*
 * Pairs a review count with a ratings object, and DCDealModel.getReviewsInfo fills both from a
 * deal.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCDealReviewsInfoModel {
    @SerializedName("reviews_count")
    private int reviewsCount = 0;
    @SerializedName("reviews_ratings")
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
