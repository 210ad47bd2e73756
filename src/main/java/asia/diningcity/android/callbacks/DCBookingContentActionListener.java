/*
 * Callbacks a booking-details view uses to report copy actions and taps. Restaurant and deal are
 * passed as primitive int ids, the check bill as an id and code string pair, and a voucher as its
 * full model.
 */
package asia.diningcity.android.callbacks;

import asia.diningcity.android.model.DCVoucherModel;

public interface DCBookingContentActionListener {
    void onBookingDetailsPhoneNumberCopied();
    void onBookingDetailsAddressCopied();
    void onBookingDetailsRestaurantClicked(int restaurantId);
    void onBookingDetailsDealClicked(int dealId);
    void onBookingDetailsQRCodeClicked();
    void onBookingDetailsCheckBillClicked(String checkBillId, String checkBillCode);
    void onBookingDetailsVoucherClicked(DCVoucherModel voucherModel);
    void onBookingDetailsVoucherTermsOfServiceClicked(String termsOfServiceUrl);
}
