/*
 * Gson model of which actions an order allows. A key missing from the JSON leaves its flag null,
 * so callers must check a getter's result before unboxing it into a boolean.
 */
package asia.diningcity.android.ui.order.viewmodels;

import com.google.gson.annotations.SerializedName;

public class OrderOperations {
    @SerializedName("can_cancel")
    private Boolean canCancel;

    public final Boolean getCanCancel() {
        return canCancel;
    }

    public final Boolean getCanPay() {
        return canPay;
    }

    public final Boolean getCanRedeem() {
        return canRedeem;
    }

    public final Boolean getCanRefund() {
        return canRefund;
    }

    @SerializedName("can_pay")
    private Boolean canPay;
    @SerializedName("can_redeem")
    private Boolean canRedeem;
    @SerializedName("can_refund")
    private Boolean canRefund;
}
