package asia.diningcity.android.model;

import S4.b;

public class DCQRCodeAccessTokenModel {
    @b("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
