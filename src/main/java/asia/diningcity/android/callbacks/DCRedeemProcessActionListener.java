/*
 * Callbacks across a redemption flow: voucher selection, policy and back taps, confirmation with
 * both voucher and redemption models, and a final restaurant Integer id.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherModel;

public interface DCRedeemProcessActionListener {
    void onSelectVoucherItemClicked(DCVoucherModel voucherModel);
    void onPrivacyPolicyButtonClicked();
    void onConfirmRedeemBackButtonClicked();
    void onConfirmRedeemConfirmed(DCVoucherModel voucherModel, DCRedemptionModel redemptionModel);
    void onRedeemSuccessfulViewButtonClicked(Integer restaurantId);
}
