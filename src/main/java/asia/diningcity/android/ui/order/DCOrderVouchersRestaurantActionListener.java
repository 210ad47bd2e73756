/*
 * Callbacks raised from the order vouchers and restaurant list: a voucher or its terms tapped, the
 * restaurant opened by id, or its phone number or address copied.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.model.DCVoucherModel;

public interface DCOrderVouchersRestaurantActionListener {

    void onOrderVouchersRestaurantVoucherClicked(DCVoucherModel voucher);

    void onOrderVouchersRestaurantVoucherTermsOfServiceClicked(String termsOfService);

    void onOrderVouchersRestaurantRestaurantClicked(int restaurantId);

    void onOrderVouchersRestaurantPhoneNumberCopied();

    void onOrderVouchersRestaurantAddressCopied();

}
