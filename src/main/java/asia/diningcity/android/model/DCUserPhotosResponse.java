package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCUserPhotosResponse {
    @b("photos")
    private List<DCUserPhotoModel> photos;
    @b("total")
    private Integer total;
    @b("page")
    private Integer page;
    @b("pages")
    private Integer pages;

    public List<DCUserPhotoModel> getPhotos() {
        return photos;
    }

    public void setPhotos(List<DCUserPhotoModel> photos) {
        this.photos = photos;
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

    public void setPages(Integer pages) {
        this.pages = pages;
    }
}
