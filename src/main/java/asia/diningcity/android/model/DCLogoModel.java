/*
 * Holds a logo's image URL and display name, both read-only strings parsed by Gson.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCLogoModel {
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("name")
    private String name;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
