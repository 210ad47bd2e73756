/*
 * Receives the result of a booking cancellation for the reservation details fragment. On success,
 * onNext hides the spinner and cancel card, shows a toast and re-fetches the operation status. It
 * then stores the returned reservation and opens a payment status screen when that reservation has
 * a payment. Finally it posts a bookingCancelled PendingRequest through the fragment's viewModel.
 * onError shows the server's first full message, or else the throwable's text. onError always
 * shows the status text and hides the loading animation. The failed-status branch of onNext leaves
 * them as they are.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;
import android.widget.Toast;

import app.enums.BusEvent;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCCancelBookingResponseModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCPaymentModel;
import asia.diningcity.android.rest.ApiException;
import asia.diningcity.android.viewmodels.PendingRequest;
import logging.AppLogger;
import io.reactivex.rxjava3.observers.DisposableObserver;

class CancelBookingObserver2 extends DisposableObserver {
    public final DCReservationDetailsFragment fragment;

    public CancelBookingObserver2(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        AppLogger.logger.d("cancel booking got error", e, new Object[0]);
        try {
            // The cast assumes an ApiException. Any other throwable, or a body that is missing (a
            // network error) or cannot be parsed, lands in the catch, which toasts the throwable's
            // own message.
            DCGeneralNewResponseModel errorResponse = (DCGeneralNewResponseModel) ((ApiException) e).parseErrorBody(DCGeneralNewResponseModel.class);
            // An error body with no full messages shows no toast, but the status views below are
            // still reset.
            if (errorResponse.getFullMessages() != null && !errorResponse.getFullMessages().isEmpty()) {
                Toast.makeText(this.fragment.getContext(), (CharSequence) errorResponse.getFullMessages().get(0), Toast.LENGTH_LONG).show();
            }
        } catch (Exception parseException) {
            AppLogger.logger.d("handle response exception", parseException, new Object[0]);
            // getContext() is null once the fragment is detached, so the toast is skipped then.
            if (this.fragment.getContext() != null) {
                Toast.makeText(this.fragment.getContext(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        // Runs after either branch, so the status text replaces the spinner whatever the error
        // was.
        this.fragment.statusText.setVisibility(View.VISIBLE);
        this.fragment.loadingAnimation.setVisibility(View.GONE);
    }

    @Override
    public final void onNext(Object obj) {
        DCCancelBookingResponseModel response = (DCCancelBookingResponseModel) obj;
        // A result that arrives after the fragment was removed is dropped, since its views and
        // context may be gone.
        if (this.fragment.isAdded()) {
            if (response.getStatus()) {
                this.fragment.loadingAnimation.setVisibility(View.GONE);
                this.fragment.statusText.setVisibility(View.VISIBLE);
                this.fragment.cancelCard.setVisibility(View.GONE);
                if (this.fragment.getContext() != null) {
                    // The server message wins, and the local cancelled_message string is only a
                    // fallback.
                    Toast.makeText(this.fragment.getContext(), response.getMessage() != null ? response.getMessage() : this.fragment.getString(R.string.cancelled_message), Toast.LENGTH_SHORT).show();
                }
                this.fragment.fetchOperationStatus();
                if (response.getReservation() != null) {
                    // The returned reservation replaces the fragment's copy before the payment
                    // check and the event below use it.
                    this.fragment.reservation = response.getReservation();
                    if (response.getReservation().getPayment() != null && this.fragment.reservation.getPayment() != null) {
                        DCPaymentModel payment = this.fragment.reservation.getPayment();
                        DCPaymentStatusFragment paymentFragment = new DCPaymentStatusFragment();
                        paymentFragment.payment = payment;
                        // When a payment is attached, a DCPaymentStatusFragment for that payment
                        // is shown through replaceFragment.
                        this.fragment.replaceFragment(paymentFragment, null, true);
                    }
                    if (response.getReservation() != null) {
                        PendingRequest pendingRequest = new PendingRequest();
                        pendingRequest.source = BusEvent.bookingCancelled;
                        pendingRequest.payload = response.getReservation();
                        // The cancelled reservation is published as a bookingCancelled request.
                        // This runs whether or not the payment screen was opened.
                        this.fragment.viewModel.setValue(pendingRequest);
                        return;
                    }
                    return;
                }
                return;
            } else if (response.getMessage() != null) {
                Toast.makeText(this.fragment.getContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                this.fragment.fetchOperationStatus();
            }
        }
    }
}
