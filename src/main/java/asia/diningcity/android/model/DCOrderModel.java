package asia.diningcity.android.model;

import S4.b;

public class DCOrderModel {
    @b("deeplink_url")
    private String deeplinkUrl;

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }
}
