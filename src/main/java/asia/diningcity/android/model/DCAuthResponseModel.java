/*
 * Gson wrapper for an authentication reply. It holds the status string, an errors object read as
 * DCGeneralNewResponseModel, and the member read from the data key; each is null when its key is
 * absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCAuthResponseModel {
    @SerializedName("errors")
    private DCGeneralNewResponseModel errors;
    @SerializedName("data")
    private DCMemberModel member;
    @SerializedName("status")
    private String status;

    public DCGeneralNewResponseModel getErrors() {
        return errors;
    }

    public void setErrors(DCGeneralNewResponseModel errors) {
        this.errors = errors;
    }

    public DCMemberModel getMember() {
        return member;
    }

    public void setMember(DCMemberModel member) {
        this.member = member;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
