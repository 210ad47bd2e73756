/*
 * Wraps a comment returned by the server with a status flag, which is null rather than false when
 * the key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCCommentResponseModel {
    @SerializedName("comment")
    private DCCommentModel comment;
    @SerializedName("status")
    private Boolean status;

    public DCCommentModel getComment() {
        return comment;
    }

    public Boolean getStatus() {
        return status;
    }
}
