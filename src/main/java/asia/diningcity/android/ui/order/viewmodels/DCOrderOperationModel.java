/*
 * Holds which actions the server allows on an order, read by Gson from the operations object of
 * DCOrderDetailModel. Each flag is a boxed Boolean, so a missing key reads as null rather than
 * false, and unboxing it directly would throw.
 */
package asia.diningcity.android.ui.order.viewmodels;

import com.google.gson.annotations.SerializedName;

public class DCOrderOperationModel {

    @SerializedName("can_cancel")
    private Boolean canCancel;

    @SerializedName("can_redeem")
    private Boolean canRedeem;

    @SerializedName("can_refund")
    private Boolean canRefund;

    @SerializedName("can_pay")
    private Boolean canPay;


    public Boolean getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(Boolean canCancel) {
        this.canCancel = canCancel;
    }

    public Boolean getCanRedeem() {
        return canRedeem;
    }

    public void setCanRedeem(Boolean canRedeem) {
        this.canRedeem = canRedeem;
    }

    public Boolean getCanRefund() {
        return canRefund;
    }

    public void setCanRefund(Boolean canRefund) {
        this.canRefund = canRefund;
    }

    public Boolean getCanPay() {
        return canPay;
    }

    public void setCanPay(Boolean canPay) {
        this.canPay = canPay;
    }

}
