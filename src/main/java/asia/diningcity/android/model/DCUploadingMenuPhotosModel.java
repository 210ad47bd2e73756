/*
 * Describes one batch of pictures uploaded for a restaurant, either to a menu or with a review.
 * The constructor sets the type, restaurant, menu, pictures and starting completed value, and none
 * of these can be changed afterwards. Only completed and cancelled have setters, so they are the
 * two values callers can change while the upload runs.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCUploadingMenuPhotosModel {
    @SerializedName("cancelled")
    private Boolean cancelled = false;
    @SerializedName("completed")
    private Boolean completed;
    @SerializedName("menu_id")
    private Integer menuId;
    @SerializedName("pictures")
    private List<DCPictureModel> pictures;
    @SerializedName("restaurant_id")
    private Integer restaurantId;
    @SerializedName("type")
    private DCUploadingMenuPhotosType type;

    public Boolean getCancelled() {
        return cancelled;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public Integer getMenuId() {
        return menuId;
    }

    public List<DCPictureModel> getPictures() {
        return pictures;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public DCUploadingMenuPhotosType getType() {
        return type;
    }

    public enum DCUploadingMenuPhotosType {
        menu, review
    }

    public DCUploadingMenuPhotosModel(DCUploadingMenuPhotosType type, Integer restaurantId, Integer menuId, List<DCPictureModel> pictures, Boolean completed) {
        this.type = type;
        this.restaurantId = restaurantId;
        this.menuId = menuId;
        this.pictures = pictures;
        this.completed = completed;
    }
}
