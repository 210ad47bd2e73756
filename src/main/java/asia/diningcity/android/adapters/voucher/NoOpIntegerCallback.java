/*
 * Booking result callback that does nothing, for callers that need one but ignore the result.
 */
package asia.diningcity.android.adapters.voucher;

import callbacks.EventDetailBookingCallback;

// Callback that ignores the result.
class NoOpIntegerCallback implements EventDetailBookingCallback {
    @Override
    public final void onResult(Integer bookingId) {}

    public NoOpIntegerCallback() {}
}
