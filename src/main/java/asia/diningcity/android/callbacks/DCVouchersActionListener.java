/*
 * Terms pass a URL, deal taps an Integer id, and voucher taps the voucher model.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCVoucherModel;

public interface DCVouchersActionListener {
    void onVoucherTermsOfServiceClicked(String termsOfServiceUrl);
    void onVoucherDealClicked(Integer dealId);
    void onVoucherClicked(DCVoucherModel voucherModel);
}
