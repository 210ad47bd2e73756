package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCResetPasswordMethodModel {
    @b("email")
    private String email;
    @b("mobile")
    private String mobile;
    @b("reset_password_token")
    private String resetPasswordToken;
    @b("full_messages")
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

    public void setFullMessages(List<String> fullMessages) {
        this.fullMessages = fullMessages;
    }
}
