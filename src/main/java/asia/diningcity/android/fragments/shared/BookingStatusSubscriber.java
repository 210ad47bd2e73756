/*
 * Handles the booking-status response after a payment in DCMakePaymentFragment. It copies the
 * confirmed status text onto the reservation and the status label, resets any payment-flow view
 * model, and 800 ms later runs PaymentCompleteRunnable. An error only dismisses the progress HUD.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Handler;

import asia.diningcity.android.model.DCBookingStatusTextModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class BookingStatusSubscriber extends DisposableObserver {

    public final DCMakePaymentFragment fragment;

    public BookingStatusSubscriber(DCMakePaymentFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(Throwable e) {

        fragment.dismissHud();
    }

    @Override
    public final void onNext(Object resp) {

        DCBookingStatusTextModel bookingText = (DCBookingStatusTextModel) resp;

        fragment.reservation.setStatusHumanize(bookingText.getStatus().getConfirmed());
        fragment.statusText.setText(fragment.reservation.getStatusHumanize());

        if (fragment.paymentFlowViewModel != null) {

            fragment.paymentFlowViewModel.reset();
        }

        // The Handler uses the current thread's looper. The HUD is dismissed only inside
        // PaymentCompleteRunnable, so it stays up during the delay.
        new Handler().postDelayed(new PaymentCompleteRunnable(this), 800);
    }
}
