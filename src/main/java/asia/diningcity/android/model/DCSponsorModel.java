package asia.diningcity.android.model;

import S4.b;

public class DCSponsorModel {
    @b("image")
    private DCEventPhotoModel image;
    @b("link")
    private String link;

    public DCEventPhotoModel getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
