/*
 * Handles the result of cancelling a booking from DCMakePaymentFragment. A successful response
 * with a reservation stores and rebinds it, opens the reservation details screen and posts a
 * bookingCancelled PendingRequest carrying the reservation to the session view model. A false
 * status shows the server's message. A request error shows the first full message parsed from the
 * error body, or else the throwable's own message.
 */
package asia.diningcity.android.fragments.shared;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.model.DCCancelBookingResponseModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.viewmodels.PendingRequest;

import app.enums.BusEvent;
import timber.log.Timber;

import io.reactivex.rxjava3.observers.DisposableObserver;

class CancelBookingSubscriber extends DisposableObserver {

    public final DCMakePaymentFragment fragment;

    public CancelBookingSubscriber(DCMakePaymentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {

        Timber.e(e, "cancel booking got error", new Object[0]);

        try {

            DCGeneralNewResponseModel response = (DCGeneralNewResponseModel) ((ApiException)e).parseErrorBody(DCGeneralNewResponseModel.class);

            // A missing or empty fullMessages list shows nothing and does not fall back to the
            // throwable's message.
            if(response.getFullMessages() != null && !response.getFullMessages().isEmpty()) {

                Toast.makeText(fragment.getContext(), response.getFullMessages().get(0), Toast.LENGTH_LONG).show();
            }

        } catch (Exception responseException) {

            Timber.e(responseException, "handle response exception", new Object[0]);
            // Not an ApiException, or no error body (a network error): the throwable's own message.
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onNext(Object resp) {

        DCCancelBookingResponseModel response = (DCCancelBookingResponseModel) resp;

        // Results that arrive after the fragment is detached are dropped.
        if (fragment.isAdded()) {

            // A true status without a reservation does nothing at all.
            if (response.getStatus()) {

                if (response.getReservation() != null) {

                    fragment.reservation = response.getReservation();
                    fragment.bindReservation();

                    // The details screen is built from the reservation just stored, not the one
                    // the payment screen started with.
                    final Fragment fragment2 = DCReservationDetailsFragment.newInstance(fragment.reservation, fragment.reservationAction);

                    fragment.replaceFragment(fragment2, "DCReservationDetailsFragment", true);

                    PendingRequest pendingRequest = new PendingRequest();
                    pendingRequest.source = BusEvent.bookingCancelled;
                    pendingRequest.payload = fragment.reservation;

                    // The payload is the same reservation object the details screen was given, so
                    // session observers see the updated copy.
                    fragment.sessionViewModel.setValue(pendingRequest);
                }

            } else {

                if (response.getMessage() != null) {
                    Toast.makeText(fragment.getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
