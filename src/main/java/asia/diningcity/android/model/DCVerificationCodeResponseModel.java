/*
 * Gson model for a verification-code reply: it adds expired_seconds to the general response
 * fields, and leaves it null when the reply omits it.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCVerificationCodeResponseModel extends DCGeneralNewResponseModel {

    @SerializedName("expired_seconds")
    private Integer expiredSeconds;

    public Integer getExpiredSeconds() {
        return expiredSeconds;
    }

    public void setExpiredSeconds(Integer expiredSeconds) {
        this.expiredSeconds = expiredSeconds;
    }

}
