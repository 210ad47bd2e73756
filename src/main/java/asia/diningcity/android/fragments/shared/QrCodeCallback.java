/*
 * Handles the closing of the booking QR code sheet that ReservationDetailsActions opens. It stores
 * the QR code returned by the sheet on the details fragment's reservation and then asks the
 * fragment to fetch the reservation details again, with checkAvailability set to false.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCQRCodeModel;

import asia.diningcity.android.callbacks.DCBookingQRCodeActionListener;

class QrCodeCallback implements DCBookingQRCodeActionListener {
    public final ReservationDetailsActions actions;

    public QrCodeCallback(ReservationDetailsActions actions) {
        this.actions = actions;
    }

    @Override
    public final void onBookingQRCodeDismissed(DCQRCodeModel response) {
        actions.fragment.reservation.setQrCode(response);
        Boolean checkAvailability = false;
        actions.fragment.fetchReservationDetail(checkAvailability);
    }
}
