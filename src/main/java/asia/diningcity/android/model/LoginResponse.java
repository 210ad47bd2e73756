/*
 * Gson wrapper for a reply whose member object is read into a DCMemberModel, null if absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("member")
    private DCMemberModel member;

    public DCMemberModel getMember() {
        return member;
    }

    public void setMember(DCMemberModel member) {
        this.member = member;
    }
}
