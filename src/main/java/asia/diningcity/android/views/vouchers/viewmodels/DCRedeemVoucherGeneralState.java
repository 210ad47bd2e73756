/*
 * Redeem state holding whatever type the caller passes, used for each state that needs no extra
 * data.
 */
package asia.diningcity.android.views.vouchers.viewmodels;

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
