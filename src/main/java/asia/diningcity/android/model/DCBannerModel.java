package asia.diningcity.android.model;

import S4.b;

public class DCBannerModel {
    @b("id")
    private Integer id;
    @b("image")
    private String image;
    @b("image_url")
    private String imageUrl;
    @b("link")
    private String link;
    @b("new_image_url")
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
