/*
 * Handles the booking response for the summary view. On success it passes the response to the
 * fragment, posts the booked record as a bookingUpdated request through the payment view model,
 * and then swaps the progress view back for the content view. On error it restores the content
 * view and logs the message.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;
import android.view.View;

import app.enums.BusEvent;
import asia.diningcity.android.model.DCBookingResponseModel;
import asia.diningcity.android.viewmodels.PendingRequest;
import callbacks.ResultCallback;

class BookingResultCallback implements ResultCallback<DCBookingResponseModel> {

    public final DCMakeReservationFragment.BookingSummaryView holder;

    public BookingResultCallback(DCMakeReservationFragment.BookingSummaryView holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(String message) {
        // When the holder has no context the fragment's views are left untouched and only the log
        // line runs.
        if (this.holder.getContext() != null) {
            this.holder.fragment.progressView.setVisibility(View.GONE);
            this.holder.fragment.contentView.setVisibility(View.VISIBLE);
        }
        Log.d("DCMakeReservationFragment", message);
    }

    @Override
    public final void onSuccess(Object result) {
        DCBookingResponseModel response = (DCBookingResponseModel) result;
        if (this.holder.getContext() != null) {
            this.holder.fragment.handleBookingResponse(response);
            if (response != null && response.getBook() != null) {
                PendingRequest request = new PendingRequest();
                request.source = BusEvent.bookingUpdated;
                request.payload = response.getBook();
                this.holder.fragment.paymentViewModel.post(request);
            }

            this.holder.fragment.progressView.setVisibility(View.GONE);
            this.holder.fragment.contentView.setVisibility(View.VISIBLE);
        }
    }
}
