/*
 * Handles the reservation terms fetched before booking: any returned terms are stored on the
 * fragment and shown through the terms dialog starting at index 0, while an empty or null list
 * submits the booking directly, after logging the group booking tap for a group booking.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCReservationTermsModel;
import callbacks.ResultCallback;

import java.util.List;

class ReservationTermsCallback implements ResultCallback<List<DCReservationTermsModel>> {

    public final DCMakeReservationFragment.BookingSummaryView holder;

    public ReservationTermsCallback(DCMakeReservationFragment.BookingSummaryView holder) {
        this.holder = holder;
    }

    /**
     * Errors are only logged, so neither the terms dialog nor the submission follows.
     */
    @Override
    public final void onError(String message) {
        Log.e("DCMakeReservationFragment", message);
    }

    @Override
    public final void onSuccess(Object result) {
        List<DCReservationTermsModel> items = (List<DCReservationTermsModel>) result;
        if (this.holder.getContext() != null) {
            if (items != null && items.size() > 0) {
                this.holder.fragment.terms = items;
                this.holder.showTermsDialog(0, items);
            } else {
                if (this.holder.fragment.isGroupBooking)
                    this.holder.fragment.logGroupBookingTap();

                this.holder.submitBooking();
            }

        }
    }
}
