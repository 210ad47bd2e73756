/*
 * Base of the redeem-screen states: observers switch on getType, and the two static factories
 * build either a plain typed state or an error state with a message.
 */
package asia.diningcity.android.ui.vouchers.viewmodels;

public abstract class DCRedeemVoucherState{

    public static DCRedeemVoucherGeneralState newGeneralState(DCRedeemVoucherStateType type){
        return new DCRedeemVoucherGeneralState(type);
    }

    public static DCRedeemVoucherErrorState newErrorState(String errorMessage){
        return new DCRedeemVoucherErrorState(errorMessage);
    }

    public abstract DCRedeemVoucherStateType getType();

}
