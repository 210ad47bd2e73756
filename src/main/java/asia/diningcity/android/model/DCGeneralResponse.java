/*
 * Parses a general response with a status, a numeric status code, a message, tips and a list of
 * keys.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCGeneralResponse {
    @SerializedName("keys")
    private List<String> keys;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Boolean status;
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("tips")
    private String tips;

    public List<String> getKeys() {
        return keys;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The only setter, so the message text can be replaced after parsing while every other field
     * keeps what Gson read.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getStatus() {
        return status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getTips() {
        return tips;
    }
}
