/*
 * A redeem state whose type is whatever the caller passes; it serves types that need no extra
 * data, such as processing or success.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

public class DCRedeemVoucherGeneralState extends DCRedeemVoucherState {
    private DCRedeemVoucherStateType type;

    public DCRedeemVoucherGeneralState(DCRedeemVoucherStateType type) {
        this.type = type;
    }

    @Override
    public DCRedeemVoucherStateType getType() {
        return type;
    }

}
