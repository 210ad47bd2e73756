package asia.diningcity.android.model;

import S4.b;

public class DCPaymentChannelModel {
    @b("icon")
    private String icon;
    @b("keyword")
    private String keyword;
    @b("provider")
    private String provider;

    public String getIcon() {
        return icon;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getProvider() {
        return provider;
    }
}
