package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCRestaurantPicturesResponse {
    @b("pages")
    private Integer pages;
    @b("pictures")
    private List<DCRestaurantPictureModel> pictures;
    @b("total")
    private Integer total;
    @b("page")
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
