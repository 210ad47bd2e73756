/*
 * Wraps a page of restaurant pictures with paging numbers: the page count, the total and the
 * current page. The list, pages and total each have a getter and a setter, and page has only a
 * setter. A response can therefore come from Gson or be put together through the setters.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCRestaurantPicturesResponse {
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("pictures")
    private List<DCRestaurantPictureModel> pictures;
    @SerializedName("total")
    private Integer total;
    @SerializedName("page")
    private Integer page;

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public List<DCRestaurantPictureModel> getPictures() {
        return pictures;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through this
     * response.
     */
    public void setPictures(List<DCRestaurantPictureModel> pictures) {
        this.pictures = pictures;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setPage(Integer page) {
        this.page = page;
    }
}
