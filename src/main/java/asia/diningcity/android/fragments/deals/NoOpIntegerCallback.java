/*
 * Callback that ignores its Integer result; BookingClickListener hands it to the voucher
 * redemption sheet.
 */
package asia.diningcity.android.fragments.deals;

import callbacks.EventDetailBookingCallback;

class NoOpIntegerCallback implements EventDetailBookingCallback {
    @Override
    public void onResult(Integer result) {
        // noop
    }

    public NoOpIntegerCallback() {
    }
}
