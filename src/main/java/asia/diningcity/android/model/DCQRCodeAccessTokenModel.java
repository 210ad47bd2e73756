/*
 * Carries one access token that Gson parses, and it stays null when the response has no such key.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCQRCodeAccessTokenModel {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
