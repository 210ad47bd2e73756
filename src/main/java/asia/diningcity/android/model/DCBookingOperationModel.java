/*
 * Gson model of the actions the server allows on one booking, read from can_* keys plus
 * show_refund and the booking id. Each flag is a boxed Boolean returned unchanged, so an omitted
 * key yields null, and unboxing that result into a boolean throws NullPointerException. The class
 * holds no rules about which actions may go together, and no flag is derived from another.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCBookingOperationModel {
    @SerializedName("can_appeal")
    private Boolean canAppeal;
    @SerializedName("can_cancel")
    private Boolean canCancel;
    @SerializedName("can_check_in")
    private Boolean canCheckIn;
    @SerializedName("can_finalize")
    private Boolean canFinalize;
    @SerializedName("can_noshow")
    private Boolean canNoshow;
    @SerializedName("can_review")
    private Boolean canReview;
    /**
     * can_update and can_update_voucher are separate keys; one being true says nothing about the
     * other here.
     */
    @SerializedName("can_update")
    private Boolean canUpdate;
    @SerializedName("can_update_voucher")
    private Boolean canUpdateVoucher;
    /**
     * The id is a boxed Integer too, so it is null, not 0, when the key is missing.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("show_refund")
    private Boolean showRefund;

    public Boolean getCanAppeal() {
        return canAppeal;
    }

    public void setCanAppeal(Boolean canAppeal) {
        this.canAppeal = canAppeal;
    }

    public Boolean getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(Boolean canCancel) {
        this.canCancel = canCancel;
    }

    public Boolean getCanCheckIn() {
        return canCheckIn;
    }

    public void setCanCheckIn(Boolean canCheckIn) {
        this.canCheckIn = canCheckIn;
    }

    public Boolean getCanFinalize() {
        return canFinalize;
    }

    public void setCanFinalize(Boolean canFinalize) {
        this.canFinalize = canFinalize;
    }

    public Boolean getCanNoshow() {
        return canNoshow;
    }

    public void setCanNoshow(Boolean canNoshow) {
        this.canNoshow = canNoshow;
    }

    public Boolean getCanReview() {
        return canReview;
    }

    public void setCanReview(Boolean canReview) {
        this.canReview = canReview;
    }

    public Boolean getCanUpdate() {
        return canUpdate;
    }

    public void setCanUpdate(Boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public Boolean getCanUpdateVoucher() {
        return canUpdateVoucher;
    }

    public void setCanUpdateVoucher(Boolean canUpdateVoucher) {
        this.canUpdateVoucher = canUpdateVoucher;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * show_refund sits beside the can_* flags but is read the same way: null when absent,
     * otherwise the server's value.
     */
    public Boolean getShowRefund() {
        return showRefund;
    }

    public void setShowRefund(Boolean showRefund) {
        this.showRefund = showRefund;
    }

}
