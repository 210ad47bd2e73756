/*
 * Callback for submitting a booking from the summary view: success passes the response to the
 * fragment's handleBookingResponse, and either outcome hides the progress view and shows the
 * content again, provided the summary view still has a context.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCBookingResponseModel;
import callbacks.ResultCallback;

class BookingSubmitCallback implements ResultCallback<DCBookingResponseModel> {

    public final DCMakeReservationFragment.BookingSummaryView holder;

    public BookingSubmitCallback(DCMakeReservationFragment.BookingSummaryView holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(String message) {
        // Errors are logged before the context check, so they are recorded even when the views are
        // not touched.
        Log.e("DCMakeReservationFragment", message);
        if (this.holder.getContext() != null) {
            this.holder.fragment.progressView.setVisibility(View.GONE);
            this.holder.fragment.contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        DCBookingResponseModel response = (DCBookingResponseModel) result;
        if (this.holder.getContext() != null) {
            this.holder.fragment.handleBookingResponse(response);
            this.holder.fragment.progressView.setVisibility(View.GONE);
            this.holder.fragment.contentView.setVisibility(View.VISIBLE);
        }
    }
}
