/*
 * Reports the selected vouchers as a list, a voucher code to redeem, or a back tap.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCVoucherModel;

import java.util.List;

public interface DCVouchersViewActionListener {
    void onVouchersViewVouchersSelected(List<DCVoucherModel> vouchers);
    void onVouchersViewRedeemVoucherCodeAsked(String voucherCode);
    void onVouchersViewBackButtonClicked();
}
