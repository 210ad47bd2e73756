package asia.diningcity.android.fragments.shared;

import android.view.View;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

// Handles clicks on the payment failure UI
class PaymentStatusClickListener implements View.OnClickListener {
    public final DCMakePaymentFragment fragment;
    public PaymentStatusClickListener(DCMakePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getContext() == null || !fragment.isAdded()) { return; }
        // Make sure we have a reservation with its id and code
        if (fragment.reservation == null) { return; }
        // The runnable is created before the id checks, so it is built even when the click ends
        // early below.
        PaymentStepRunnable runnable = new PaymentStepRunnable(fragment, 1);
        Integer reservationId = fragment.reservation.getId();
        String reservationCode = fragment.reservation.getReservationCode();
        // Both the reservation id and the reservation code are needed for the cancel check. If
        // either is null, no request is made.
        if (reservationId == null || reservationCode == null) { return; }
        // Ask whether the booking can be cancelled
        DisposableObserver subscriber = fragment.apiClient.cancelReservation(reservationId, reservationCode, null, null, Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new CancelBookingWithActionSubscriber(fragment, runnable));
        fragment.disposables.add(subscriber);
    }
}
