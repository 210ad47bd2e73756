/*
 * Base of the redeem states: subclasses report their type, and the factories build a plain typed
 * state or an error state.
 */
package asia.diningcity.android.views.vouchers.viewmodels;

public abstract class DCRedeemVoucherState {

    public abstract DCRedeemVoucherStateType getType();

    public static DCRedeemVoucherGeneralState newGeneralState(DCRedeemVoucherStateType type) {
        return new DCRedeemVoucherGeneralState(type);
    }

    public static DCRedeemVoucherErrorState newErrorState(String errorMessage) {
        return new DCRedeemVoucherErrorState(errorMessage);
    }
}
