/*
 * Holds one restaurant photo that Gson parses: its id, the owner's id, the full image link and a
 * thumbnail link. The two links are separate keys, so either can be null while the other is set.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCRestaurantPhotoModel {
    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    @SerializedName("owner_id")
    private Integer ownerId;
    @SerializedName("thumb_url")
    private String thumbUrl;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
