/*
 * Wraps a member profile with a message; either one is null when its key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCMemberModelResponse {
    @SerializedName("member")
    private DCMemberModel member;
    @SerializedName("message")
    private String message;

    public DCMemberModel getMember() {
        return member;
    }

    public String getMessage() {
        return message;
    }
}
