/*
 * When the booking QR code is dismissed, reloads today's bookings on the home fragment, but only
 * while AppState.member is set.
 */
package asia.diningcity.android.fragments.home;

import app.enums.AppState;
import asia.diningcity.android.callbacks.DCBookingQRCodeActionListener;

import asia.diningcity.android.model.DCQRCodeModel;

class HomeQrCodeListener implements DCBookingQRCodeActionListener {
    public final DCHomeFragment fragment;

    public HomeQrCodeListener(DCHomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onBookingQRCodeDismissed(DCQRCodeModel model) {
        if (AppState.member != null) {
            fragment.loadTodayBookings();
        }

    }
}
