package asia.diningcity.android.model;

import S4.b;

public class DCCommentResponseModel {
    @b("comment")
    private DCCommentModel comment;
    @b("status")
    private Boolean status;

    public DCCommentModel getComment() {
        return comment;
    }

    public Boolean getStatus() {
        return status;
    }
}
