package asia.diningcity.android.ui.order.viewmodels;

/**
 * Flags for the actions the order allows. Each is a Boolean that may be null, so check before
 * unboxing.
 */
public class OrderOperations {
    @S4.b("can_cancel")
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

    @S4.b("can_pay")
    private Boolean canPay;
    @S4.b("can_redeem")
    private Boolean canRedeem;
    @S4.b("can_refund")
    private Boolean canRefund;
}
