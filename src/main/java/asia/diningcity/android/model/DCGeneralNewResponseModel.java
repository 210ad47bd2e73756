/*
 * Parses a general response that can carry an error code, an error message, a list of full
 * messages, a plain message and a status flag, all read-only after parsing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCGeneralNewResponseModel {
    @SerializedName("error")
    private String error;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("full_messages")
    private List<String> fullMessages;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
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

    /**
     * Returns the same field as getStatus, which is null when status is absent, so unboxing it in
     * a condition would throw.
     */
    public Boolean isStatus() {
        return status;
    }
}
