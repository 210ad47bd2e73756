/*
 * Receives a reservation from an RxJava stream, stores it on the details fragment, and acts once
 * the stream completes. With showPayment set it opens a payment status screen; otherwise it
 * refreshes the details view.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCPaymentModel;
import asia.diningcity.android.model.DCReservationModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class ReservationDetailsSubscriber extends DisposableObserver {
    public final DCReservationDetailsFragment fragment;
    /**
     * Chooses what onComplete does; it is unboxed there, so it must not be null.
     */
    public final Boolean showPayment;
    public ReservationDetailsSubscriber(DCReservationDetailsFragment fragment, Boolean showPayment) {
        this.fragment = fragment;
        this.showPayment = showPayment;
    }

    /**
     * Each emission overwrites the fragment's reservation, so after completion it holds the last
     * one.
     */
    @Override public final void onNext(Object value) {
        fragment.reservation = (DCReservationModel) value;
    }

    /**
     * A failed request only logs; onComplete does not run after an error, so nothing is refreshed
     * or opened.
     */
    @Override public final void onError(Throwable error) {
        if (error.getLocalizedMessage() != null) {
            Log.e("DCReservationDetailsFragment", String.valueOf(error.getLocalizedMessage()));
        }
        error.printStackTrace();
    }

    @Override public final void onComplete() {
        // A reservation with no payment opens nothing and does not refresh either.
        if (showPayment) {
            if (fragment.reservation.getPayment() != null) {
                DCPaymentModel payment = fragment.reservation.getPayment();
                // The local variable hides the field with the same name, so the field is reached
                // as this.fragment below.
                DCPaymentStatusFragment fragment = new DCPaymentStatusFragment();
                fragment.payment = payment;
                this.fragment.replaceFragment(fragment, null, true);
            }
        } else {
            this.fragment.refreshContent();
        }
    }
}
