/*
 * Redeem state whose type is always error, carrying the message to show, which may be null when
 * none was received.
 */
package asia.diningcity.android.views.vouchers.viewmodels;

public class DCRedeemVoucherErrorState extends DCRedeemVoucherState {
    private String error;

    public DCRedeemVoucherErrorState(String errorMessage) {
        error = errorMessage;
    }

    @Override
    public DCRedeemVoucherStateType getType() {
        return DCRedeemVoucherStateType.error;
    }

    public String getError() {
        return error;
    }
}
