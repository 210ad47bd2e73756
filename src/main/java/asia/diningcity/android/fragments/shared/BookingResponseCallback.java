/*
 * Receives the result of a booking submission started from the summary view. On success it passes
 * the response to the outer reservation fragment's handleBookingResponse. On both success and
 * error it hides the loading view and shows the submit button again, so the user can act on the
 * screen once more. Both paths skip all UI work when the summary view returns no Context.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCBookingResponseModel;

import callbacks.ResultCallback;

class BookingResponseCallback implements ResultCallback<DCBookingResponseModel> {

    private final DCMakeReservationFragment.BookingSummaryView parent;

    public BookingResponseCallback(DCMakeReservationFragment.BookingSummaryView parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(String errorMsg) {
        // An error is only logged; the user sees the submit button return but gets no message.
        Log.e("DCMakeReservationFragment", errorMsg);
        DCMakeReservationFragment.BookingSummaryView f = parent;
        Context ctx = f.getContext();
        if ((ctx != null)) {
            f.outer.loadingView.setVisibility(View.GONE);
            f.outer.submitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(DCBookingResponseModel response) {
        DCBookingResponseModel r = response;
        DCMakeReservationFragment.BookingSummaryView f = parent;
        Context ctx = f.getContext();
        if ((ctx != null)) {
            // The response is handled before the loading view is hidden.
            f.outer.handleBookingResponse(r);
            f.outer.loadingView.setVisibility(View.GONE);
            f.outer.submitButton.setVisibility(View.VISIBLE);
        }
    }
}
