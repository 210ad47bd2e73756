/*
 * Parses the answer to a like on a review: a liked flag and a status flag, both boxed and null
 * when absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCLikeReviewResponse {
    @SerializedName("liked")
    private Boolean liked;
    @SerializedName("status")
    private Boolean status;

    public Boolean getLiked() {
        return liked;
    }

    public Boolean getStatus() {
        return status;
    }
}
