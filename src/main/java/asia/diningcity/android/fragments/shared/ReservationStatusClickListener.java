/*
 * Cancels the reservation shown in the details fragment through the API client. The request runs
 * on the io scheduler and delivers its result on the main thread to a CancelBookingObserver,
 * together with a DeferredActionRunnable. The subscription is added to the fragment's disposables.
 */
package asia.diningcity.android.fragments.shared;

import android.content.Context;
import android.view.View;

import asia.diningcity.android.model.DCReservationModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;



class ReservationStatusClickListener implements View.OnClickListener {

    private final DCReservationDetailsFragment fragment;

    public ReservationStatusClickListener(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCReservationDetailsFragment f = fragment;
        Context ctx = f.getContext();
        // Needs a Context or an added fragment, plus a loaded reservation; otherwise the click
        // does nothing.
        if (((ctx != null) || f.isAdded()) && (f.reservation != null)) {
            DCReservationModel r1 = f.reservation;
            DeferredActionRunnable cb = new DeferredActionRunnable(1, f);
            // Both the id and the reservation code are required; if either is missing, the
            // runnable built above is never used.
            if ((r1.getId() != null) && (f.reservation.getReservationCode() != null)) {
                f.disposables.add(f.apiClient.cancelReservation(f.reservation.getId(), f.reservation.getReservationCode(), null, null, Boolean.TRUE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new CancelBookingObserver(f, cb)));
            }
        }
    }
}
