/*
 * Holds the ways to reset a password (email and mobile), a reset token and a list of full
 * messages, all parsed by Gson.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCResetPasswordMethodModel {
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("reset_password_token")
    private String resetPasswordToken;
    @SerializedName("full_messages")
    private List<String> fullMessages;

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getResetPasswordToken() {
        return resetPasswordToken;
    }

    /**
     * Gson can fill this list from the JSON, or this setter can replace it. Passing null clears
     * it.
     */
    public void setFullMessages(List<String> fullMessages) {
        this.fullMessages = fullMessages;
    }
}
