/*
 * Wraps one page of restaurant photos with the total page count. Both fields stay null when the
 * response omits them, so callers check before iterating.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCRestaurantPhotosResponse {
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("photos")
    private List<DCRestaurantPhotoModel> photos;

    public Integer getPages() {
        return pages;
    }

    public List<DCRestaurantPhotoModel> getPhotos() {
        return photos;
    }
}
