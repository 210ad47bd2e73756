/*
 * Holds one banner as Gson reads it from JSON: an id, a link and three image fields (image,
 * image_url and new_image_url), each kept as sent, with no choice made between them here.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCBannerModel {
    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("link")
    private String link;
    @SerializedName("new_image_url")
    private String newImageUrl;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getNewImageUrl() {
        return newImageUrl;
    }
}
