package asia.diningcity.android.model;

import S4.b;

public class DCSponsorModel {
    @b("image")
    private String image;
    @b("link")
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
