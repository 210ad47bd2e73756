/*
 * Runs a booking cancellation for one of two screens, picked by step: 0 for the payment screen,
 * any other value for the reservation-details screen. Each branch sends the reservation id,
 * reservation code, reason and comment to the API client's cancel call. The request runs on the
 * I/O scheduler, results arrive on the main thread, and the subscriber is added to the screen's
 * disposables. The details branch also hides the status text and shows the loading animation
 * first.
 */
package asia.diningcity.android.fragments.shared;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.model.DCReservationModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.observers.DisposableObserver;

public final class DelayedCancelTask implements Runnable {
    public final String comment;
    public final DCBaseFragment fragment;
    public final int step;
    public final String reason;

    /**
     * reason is str and comment is str2, in the same order that CancelBookingCallback passes them.
     */
    public DelayedCancelTask(DCBaseFragment dCBaseFragment, String str, String str2, int i) {
        this.step = i;
        this.fragment = dCBaseFragment;
        this.reason = str;
        this.comment = str2;
    }

    @Override
    public final void run() {
        switch (this.step) {
            case 0: {
                DCMakePaymentFragment dCMakePaymentFragment = (DCMakePaymentFragment) this.fragment;
                String str = this.reason;
                String str2 = this.comment;
                // Without a reservation, id or reservation code, nothing is sent and no result
                // observer runs.
                if (dCMakePaymentFragment.reservation != null && dCMakePaymentFragment.reservation.getId() != null && dCMakePaymentFragment.reservation.getReservationCode() != null) {
                    DisposableObserver observer = dCMakePaymentFragment.apiClient.cancelReservation(dCMakePaymentFragment.reservation.getId(), dCMakePaymentFragment.reservation.getReservationCode(), str, str2, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CancelBookingSubscriber(dCMakePaymentFragment));
                    dCMakePaymentFragment.disposables.add(observer);
                }
                return;
            }
            default: {
                DCReservationDetailsFragment dCReservationDetailsFragment = (DCReservationDetailsFragment) this.fragment;
                String str = this.reason;
                String str2 = this.comment;
                DCReservationModel dCReservationModel = dCReservationDetailsFragment.reservation;
                if (dCReservationModel != null && dCReservationModel.getId() != null && dCReservationDetailsFragment.reservation.getReservationCode() != null) {
                    // Visibility 8 is GONE and 0 is VISIBLE, so the status text gives way to the
                    // loading animation while the request runs.
                    dCReservationDetailsFragment.statusText.setVisibility(8);
                    dCReservationDetailsFragment.loadingAnimation.setVisibility(0);
                    DisposableObserver observer = dCReservationDetailsFragment.apiClient.cancelReservation(dCReservationDetailsFragment.reservation.getId(), dCReservationDetailsFragment.reservation.getReservationCode(), str, str2, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CancelBookingObserver2(dCReservationDetailsFragment));
                    dCReservationDetailsFragment.disposables.add(observer);
                }
                return;
            }
        }
    }
}
