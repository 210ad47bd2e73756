package asia.diningcity.android.model;

import S4.b;

public class DCWeiXinTokenModel {
    @b("access_token")
    private String accessToken;
    @b("error_code")
    private String errorCode;
    @b("error_message")
    private String errorMessage;
    @b("open_id")
    private String openId;
    @b("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getOpenId() {
        return openId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
