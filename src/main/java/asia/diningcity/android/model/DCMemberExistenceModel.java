/*
 * Parses the answer to a member existence check: a boolean result, which is null when absent, and
 * a message.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCMemberExistenceModel {
    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private Boolean result;

    public String getMessage() {
        return message;
    }

    public Boolean getResult() {
        return result;
    }
}
