/*
 * Holds a chef's name, description and photo as Gson reads them; there are no setters, so the
 * values stay as parsed.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCChefModel {
    @SerializedName("description")
    private String description;
    @SerializedName("name")
    private String name;
    @SerializedName("photo")
    private String photo;

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }
}
