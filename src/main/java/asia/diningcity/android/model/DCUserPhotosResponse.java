/*
 * Holds one page of user photos with the total count and the page and pages numbers, read by Gson
 * from its four keys. The setters let code build or rewrite a page, for example when results are
 * combined.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCUserPhotosResponse {
    @SerializedName("photos")
    private List<DCUserPhotoModel> photos;
    @SerializedName("total")
    private Integer total;
    @SerializedName("page")
    private Integer page;
    @SerializedName("pages")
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
