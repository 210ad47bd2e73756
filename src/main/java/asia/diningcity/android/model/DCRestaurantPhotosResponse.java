package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCRestaurantPhotosResponse {
    @b("pages")
    private Integer pages;
    @b("photos")
    private List<DCRestaurantPhotoModel> photos;

    public Integer getPages() {
        return pages;
    }

    public List<DCRestaurantPhotoModel> getPhotos() {
        return photos;
    }
}
