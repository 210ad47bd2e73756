package asia.diningcity.android.model;

import S4.b;

public class DCMemberExistenceModel {
    @b("message")
    private String message;
    @b("result")
    private Boolean result;

    public String getMessage() {
        return message;
    }

    public Boolean getResult() {
        return result;
    }
}
