/*
 * Holds one piece of event content: an id, a name, an image URL and a link, each null when its key
 * is absent from the JSON.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventContentModel {
    @SerializedName("id")
    private Integer id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("link")
    private String link;
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
