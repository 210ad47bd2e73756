package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCReviewsResponseModel {
    @b("reviews")
    private List<DCReviewModel> reviews;
    @b("total_count")
    private Integer totalCount;
    @b("total_pages")
    private Integer totalPages;

    public List<DCReviewModel> getReviews() {
        return reviews;
    }

    public void setReviews(List<DCReviewModel> reviews) {
        this.reviews = reviews;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
