package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.model.DCQRCodeModel;

import callbacks.QrCodeReceiver;

class QrCodeCallback implements QrCodeReceiver {
    public final ReservationDetailsActions actions;

    public QrCodeCallback(ReservationDetailsActions actions) {
        this.actions = actions;
    }

    @Override
    public final void onQrCodeReceived(DCQRCodeModel response) {
        // Stores the new QR code on the reservation, then reloads its details without the
        // availability check.
        actions.fragment.reservation.setQrCode(response);
        Boolean checkAvailability = false;
        actions.fragment.fetchReservationDetail(checkAvailability);
    }
}
