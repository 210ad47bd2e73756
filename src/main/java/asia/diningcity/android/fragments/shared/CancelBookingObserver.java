/*
 * Handles the result of a cancel-booking request made from a reservation details screen. onNext
 * casts the emitted item to a cancel response and acts only while the fragment is attached. It
 * runs the supplied runnable when the status is true and the key is "can_cancel", and otherwise
 * toasts the server's message. onError tries to read the error body as a general response and
 * toasts its first full message. If that fails, it falls back to the throwable's own message.
 * onComplete does nothing.
 */
package asia.diningcity.android.fragments.shared;

import android.text.TextUtils;
import android.widget.Toast;

import asia.diningcity.android.model.DCCancelBookingResponseModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.rest.ApiException;
import logging.AppLogger;

import io.reactivex.rxjava3.observers.DisposableObserver;

class CancelBookingObserver extends DisposableObserver {

    public final DCReservationDetailsFragment detailsFragment;
    public final DeferredActionRunnable onCancelled;

    public CancelBookingObserver(DCReservationDetailsFragment detailsFragment, DeferredActionRunnable onCancelled) {
        this.detailsFragment = detailsFragment;
        this.onCancelled = onCancelled;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {
        AppLogger.instance.d("cancel booking got error", e);
        try {
            // A non-ApiException, or an error body that is missing (a network error) or fails to
            // parse, falls into the catch, which shows the throwable's own message.
            ApiException ex = (ApiException) e;
            DCGeneralNewResponseModel res = (DCGeneralNewResponseModel) ex.parseErrorBody(DCGeneralNewResponseModel.class);

            // A null parsed body throws here and ends in the catch below. An empty message list
            // shows no toast at all.
            if (null != res.getFullMessages() && !res.getFullMessages().isEmpty()) {
                Toast.makeText(detailsFragment.getContext(), (CharSequence) res.getFullMessages().get(0), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            AppLogger.instance.d("handle response exception", ex);
            if (detailsFragment.getContext() != null) {
                Toast.makeText(detailsFragment.getContext(), e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onNext(Object o) {
        DCCancelBookingResponseModel cancelBooking = (DCCancelBookingResponseModel) o;
        // When the fragment is no longer attached, the response is dropped without running the
        // runnable or showing a toast.
        if (detailsFragment.isAdded()) {
            // TextUtils.equals treats a null key as unequal, so a null key with status true still
            // takes the message branch.
            if (cancelBooking.getStatus() && TextUtils.equals(cancelBooking.getKey(), "can_cancel")) {
                onCancelled.run();
            } else {
                if (cancelBooking.getMessage() != null) {
                    Toast.makeText(detailsFragment.getContext(), cancelBooking.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
