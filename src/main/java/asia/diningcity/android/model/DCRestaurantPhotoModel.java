package asia.diningcity.android.model;

import S4.b;

public class DCRestaurantPhotoModel {
    @b("id")
    private Integer id;
    @b("image")
    private String image;
    @b("owner_id")
    private Integer ownerId;
    @b("thumb_url")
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
