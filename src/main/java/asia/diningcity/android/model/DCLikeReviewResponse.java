package asia.diningcity.android.model;

import S4.b;

public class DCLikeReviewResponse {
    @b("liked")
    private Boolean liked;
    @b("status")
    private Boolean status;

    public Boolean getLiked() {
        return liked;
    }

    public Boolean getStatus() {
        return status;
    }
}
