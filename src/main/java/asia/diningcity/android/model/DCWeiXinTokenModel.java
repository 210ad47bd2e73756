/*
 * Holds a token reply as Gson reads it: an access token, a refresh token and an open_id, plus an
 * error code and error message. There are no setters. Each field is null when its key is missing,
 * so callers must check the error fields and the token for null themselves.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCWeiXinTokenModel {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("error_code")
    private String errorCode;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("open_id")
    private String openId;
    @SerializedName("refresh_token")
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
