/*
 * Holds one sponsor's image, parsed into an event photo model, and its link string; either may be
 * null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCSponsorModel {
    @SerializedName("image")
    private DCEventPhotoModel image;
    @SerializedName("link")
    private String link;

    public DCEventPhotoModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
