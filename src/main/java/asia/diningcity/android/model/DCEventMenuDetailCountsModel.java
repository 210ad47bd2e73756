/*
 * Gson-mapped pair of photo and comment counts; both are boxed Integers, so each is null when its
 * key is absent and must be checked before unboxing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventMenuDetailCountsModel {

    @SerializedName("photos_count")
    private Integer photosCount;
    @SerializedName("comments_count")
    private Integer commentsCount;

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public Integer getPhotosCount() {
        return photosCount;
    }

    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setPhotosCount(Integer photosCount) {
        this.photosCount = photosCount;
    }
}
