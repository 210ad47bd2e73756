/*
 * A redeem state whose type is always error and which carries the message to show; the message may
 * be null when the server gave none.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

public class DCRedeemVoucherErrorState extends DCRedeemVoucherState {
    private String error;

    public DCRedeemVoucherErrorState(String error) {
        this.error = error;
    }

    @Override
    public DCRedeemVoucherStateType getType() {
        return DCRedeemVoucherStateType.error;
    }

    public String getError() {
        return error;
    }

}
