package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Carries the id and creation time that subclasses inherit; the fields are protected, so
 * subclasses can set them directly.
 */
public class DCBasePhotoModel {
    @SerializedName("id")
    protected Integer id;
    @SerializedName("created_at")
    protected String createdAt;

    public Integer getId() {
        return id;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
