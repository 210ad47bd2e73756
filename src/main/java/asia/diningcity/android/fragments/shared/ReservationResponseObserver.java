/*
 * Shows the result of a code validation in the reservation summary. Success sets codeValidated and
 * displays the returned text in green. Failure clears codeValidated and displays the server's
 * error message in red. Both paths end with summaryView.showMessage while the fragment has a
 * context.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCGeneralNewResponseModel;

import asia.diningcity.android.rest.ApiException;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ReservationResponseObserver extends DisposableObserver {
    public final DCMakeReservationFragment fragment;

    public ReservationResponseObserver(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable error) {
        try {
            if (error.getLocalizedMessage() != null) {
                Log.e("DCMakeReservationFragment", String.valueOf(error.getLocalizedMessage()));
            }
            // Cleared before any context check, so the flag records the failure even when the
            // fragment is detached.
            fragment.codeValidated = false;
            // An error that is not an ApiException throws ClassCastException here and lands in the
            // catch. Then only the log line and the false codeValidated take effect.
            ApiException apiException = (ApiException) error;
            DCGeneralNewResponseModel data = (DCGeneralNewResponseModel) apiException.parseErrorBody(DCGeneralNewResponseModel.class);
            if (fragment.getContext() == null) {
                return;
            }

            // A missing or empty message leaves the text and colour as they were, yet showMessage
            // below still runs.
            if (data.getErrorMessage() != null && !data.getErrorMessage().isEmpty() && fragment.getContext() != null) {
                Integer redId = R.color.red;
                Integer colour = fragment.getContext().getColor(redId);
                fragment.summaryView.messageText.setTextColor(colour);
                fragment.summaryView.messageText.setText(data.getErrorMessage());
            }
            fragment.summaryView.showMessage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNext(Object data) {
        String response = (String) data;
        // Set before the context check, so the flag is true even when the summary can no longer be
        // updated.
        fragment.codeValidated = true;
        if (fragment.getContext() != null) {
            Integer greenId = R.color.green;
            Integer colour = fragment.getContext().getColor(greenId);
            fragment.summaryView.messageText.setTextColor(colour);
            fragment.summaryView.messageText.setText(response);
            fragment.summaryView.showMessage();
        }

    }
}
