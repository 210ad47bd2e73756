/*
 * Observer for a reservation availability request. onNext stores the emitted list as the
 * fragment's availability and redraws calendar decorators. When the booking request has an id,
 * date and time, it also reloads availability for that date, and it schedules a deferred refresh
 * one second later. onError logs, and if the fragment still has a context it dismisses the HUD and
 * refocuses card input at the card-number step.
 */
package asia.diningcity.android.fragments.shared;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class ReservationSubscriber extends DisposableObserver {

    public final DCMakeReservationFragment fragment;

    public ReservationSubscriber(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        fragment.summaryView.i();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        Log.e("DCMakeReservationFragment", String.valueOf(e.getLocalizedMessage()));

        // A null context means the fragment is detached, so the HUD and keyboard are left alone.
        if (fragment.getContext() == null) {
            return;
        }
        fragment.dismissHud();

        // Keyboard refocus happens only for card payments at the card-number step.
        if (fragment.isCardPayment && fragment.currentStep == DCMakeReservationFragment.BookingStep.bankCardNumber) {
            fragment.showKeyboardFor(fragment.cardInput);
        }
    }

    @Override
    public final void onNext(Object o) {
        List calendarBooking = (List) o;
        fragment.availability = calendarBooking;
        fragment.setupCalendarDecorators();

        // All three fields must be non-null; a missing time alone skips the per-date reload.
        if (fragment.bookingRequest.getId() != null && fragment.bookingRequest.getDate() != null && fragment.bookingRequest.getTime() != null) {
            fragment.loadAvailability(fragment.bookingRequest.getDate());
        }

        try {
            // Posting to the main looper runs the refresh on the UI thread whatever thread
            // delivered onNext.
            new Handler(Looper.getMainLooper()).postDelayed(new DeferredRefreshRunnable(this), 1000L); // 1s
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
