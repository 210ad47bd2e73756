/*
 * Wraps the single review read from the response's "review" key, alongside whatever
 * DCGeneralResponse itself carries.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCReviewResponseModel extends DCGeneralResponse {
    @SerializedName("review")
    DCReviewModel review;

    public DCReviewModel getReview() {
        return review;
    }

    public void setReview(DCReviewModel review) {
        this.review = review;
    }
}
