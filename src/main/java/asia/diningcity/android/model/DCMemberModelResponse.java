package asia.diningcity.android.model;

import S4.b;

public class DCMemberModelResponse {
    @b("member")
    private DCMemberModel member;
    @b("message")
    private String message;

    public DCMemberModel getMember() {
        return member;
    }

    public String getMessage() {
        return message;
    }
}
