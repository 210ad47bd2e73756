package asia.diningcity.android.fragments.shared;

/**
 * A Runnable that attempts to retrieve updated reservation information
 * from a webservice.
 */

class BookingQrCodeFetchRunnable implements Runnable {
    public final DCBookingQRCodeSheetFragment fragment;

    public BookingQrCodeFetchRunnable(final DCBookingQRCodeSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Id and reservation code are both needed for the request; without either nothing is
        // fetched.
        if(fragment.reservation == null || fragment.reservation.getId() == null || fragment.reservation.getReservationCode() == null) {
            return;
        }

        final Integer reservationId = fragment.reservation.getId();
        final String key = fragment.reservation.getReservationCode();

        // Results go to BookingQrCodeSubscriber, which stores the reservation and reports
        // check-in.
        final X8.a_2 sub = fragment.apiClient.fetchReservation(reservationId, key).subscribeOn(a9.e_2.b_3).
                observeOn(C8.b.a()).subscribeWith(new BookingQrCodeSubscriber(fragment));
        fragment.disposables.c(sub);
    }
}
