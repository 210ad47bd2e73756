package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCGeneralResponse {
    @b("keys")
    private List<String> keys;
    @b("message")
    private String message;
    @b("status")
    private Boolean status;
    @b("status_code")
    private Integer statusCode;
    @b("tips")
    private String tips;

    public List<String> getKeys() {
        return keys;
    }

    public String getMessage() {
        return message;
    }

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
