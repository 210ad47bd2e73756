/*
 * Voucher details callbacks: a restaurant Integer id, an owner brief string, a voucher and
 * redemption pair for the eye icon, and a parameterless code-copied notice.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCRedemptionModel;
import asia.diningcity.android.model.DCVoucherModel;

public interface DCVoucherDetailsActionListener {
    void onVoucherRedemptionRestaurantClicked(Integer restaurantId);
    void onVoucherOwnerBriefClicked(String ownerBrief);
    void onVoucherRedemptionDateTimeEyeClicked(DCVoucherModel voucherModel, DCRedemptionModel redemptionModel);
    void onVoucherCodeCopied();
}
