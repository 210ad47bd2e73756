/*
 * Holds a photo's url and a nested picture object of the same type, so a URL may sit one level
 * down, read through getPicture().getUrl().
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventPhotoModel {
    @SerializedName("picture")
    private DCEventPhotoModel picture;
    @SerializedName("url")
    private String url;

    public DCEventPhotoModel getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }
}
