package asia.diningcity.android.model;

import S4.b;

public class DCEventPhotoModel {
    @b("picture")
    private String picture;
    @b("url")
    private String url;

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }
}
