package asia.diningcity.android.model;

import S4.b;

public class DCRestaurantPictureModel {
    @b("id")
    public Integer id;
    @b("picture_url")
    private String pictureUrl;
    @b("created_at")
    public String createdAt;

    public Integer getId() {
        return id;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
