/*
 * Booking callback that opens the voucher details page for the id it receives, replacing the
 * restaurant fragment reached through the RestaurantBookClickListener2 host.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.fragments.vouchers.DCVoucherDetailsFragment;

import callbacks.EventDetailBookingCallback;

class VoucherOpenCallback implements EventDetailBookingCallback {

    public final RestaurantBookClickListener2 host;

    public VoucherOpenCallback(RestaurantBookClickListener2 host) {
        this.host = host;
    }

    @Override
    public void onResult(Integer vocherId) {
        // vocherId is passed unchanged to newInstance, including when it is null.
        final DCVoucherDetailsFragment vouchersFragmentDetails = DCVoucherDetailsFragment.newInstance(vocherId);
        this.host.restaurantFragment.replaceFragment(vouchersFragmentDetails, null, Boolean.TRUE);

    }
}
