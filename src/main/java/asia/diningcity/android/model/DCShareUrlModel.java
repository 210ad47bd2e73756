package asia.diningcity.android.model;

import S4.b;

public class DCShareUrlModel {
    @b("share_url")
    private String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
