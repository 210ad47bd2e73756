package asia.diningcity.android.model;

import S4.b;

public class DCShareLogoModel {
    @b("img_url")
    private String imgUrl;
    @b("name")
    private String name;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
