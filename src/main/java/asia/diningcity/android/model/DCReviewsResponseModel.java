/*
 * Wraps a page of reviews with the total count and total pages that Gson parses, and keeps a
 * current page number. The list and counts can also be set directly after parsing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCReviewsResponseModel {
    @SerializedName("reviews")
    private List<DCReviewModel> reviews;
    @SerializedName("total_count")
    private Integer totalCount;
    @SerializedName("total_pages")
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
