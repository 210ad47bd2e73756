package asia.diningcity.android.model;

import S4.b;

public class DCOwnerBriefModel {
    @b("cover")
    private String cover;
    @b("deeplink")
    private String deeplink;
    @b("name")
    private String name;
    @b("sub_title")
    private String subTitle;

    public String getCover() {
        return cover;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
