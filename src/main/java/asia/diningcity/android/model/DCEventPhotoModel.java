package asia.diningcity.android.model;

import S4.b;

public class DCEventPhotoModel {
    @b("picture")
    private DCEventPhotoModel picture;
    @b("url")
    private String url;

    public DCEventPhotoModel getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }
}
