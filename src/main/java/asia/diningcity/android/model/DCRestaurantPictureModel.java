/*
 * Holds one restaurant picture with its id, link and creation time as a raw string. id and
 * createdAt are public, so they can be read or assigned directly.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCRestaurantPictureModel {
    @SerializedName("id")
    public Integer id;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("created_at")
    public String createdAt;

    public Integer getId() {
        return id;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
