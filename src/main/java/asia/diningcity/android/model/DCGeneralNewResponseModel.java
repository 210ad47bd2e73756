package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCGeneralNewResponseModel {
    @b("error")
    private String error;
    @b("error_message")
    private String errorMessage;
    @b("full_messages")
    private List<String> fullMessages;
    @b("message")
    private String message;
    @b("status")
    private Boolean status;

    public String getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<String> getFullMessages() {
        return fullMessages;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public Boolean isStatus() {
        return status;
    }
}
