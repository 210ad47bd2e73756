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
    private Integer currentPage;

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

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }
}
