/*
 * Loads the reservation for DCMakePaymentFragment. Each reservation received replaces the
 * fragment's copy. If no payment info is held yet and the restaurant has an id, a payment-info
 * request starts and PaymentInfoObserver2 gets its result; otherwise the reservation is bound at
 * once. On completion a confirmed reservation opens its details screen and anything else is bound
 * again; errors are only logged.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import androidx.fragment.app.Fragment;

import asia.diningcity.android.model.DCReservationModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.OffsetDateTime;

class MakePaymentReservationSubscriber extends DisposableObserver {

    public final DCMakePaymentFragment fragment;

    public MakePaymentReservationSubscriber(DCMakePaymentFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {

        // Uses the last reservation that onNext stored; if none arrived, the payment screen is
        // simply bound.
        if (fragment.reservation != null && fragment.reservation.getStatus().equals("confirmed")) {

            final Fragment fragment2 = DCReservationDetailsFragment.newInstance(fragment.reservation, fragment.reservationAction);
            fragment.replaceFragment(fragment2, "DCReservationDetailsFragment", true);

        } else {
            fragment.bindReservation();
        }
    }

    @Override
    public final void onError(Throwable e) {

        if (e.getLocalizedMessage() != null) {
            Log.e(fragment.TAG, String.valueOf(e.getLocalizedMessage()));
        }

        e.printStackTrace();
    }

    @Override
    public final void onNext(Object resp) {

        DCReservationModel response = (DCReservationModel) resp;

        fragment.reservation = response;

        // When paymentInfo is already loaded, the request below is skipped and the reservation is
        // bound directly.
        if (fragment.paymentInfo == null && response.getRestaurant() != null && response.getRestaurant().getId() != null) {

            Integer restaurantId = response.getRestaurant().getId();
            // True only for a project type of event in any letter case; a missing project config
            // or type counts as not an event.
            Boolean isEvent = fragment.reservation.getProjectConfig() != null && fragment.reservation.getProjectConfig().getProjectType() != null && fragment.reservation.getProjectConfig().getProjectType().equalsIgnoreCase("event");

            Integer dealId = null;
            if (fragment.reservation.getDeal() != null) {
                dealId = fragment.reservation.getDeal().getId();
            }

            // Event bookings send the reservation's own project and all others send diningcity.
            // The time is parsed as an offset date-time and cut to local time: a time part of
            // 19:30:00 with any offset becomes 19:30, because LocalTime.toString drops zero
            // seconds. The call runs on the io scheduler and delivers on the main thread.
            DisposableObserver sub = fragment.apiClient.getBookingPaymentInfo(restaurantId, (isEvent) ? fragment.reservation.getProject() : "diningcity", null, dealId, fragment.reservation.getReservationSeats(), fragment.reservation.getVouchers(), fragment.reservation.getReservationDate(), fragment.reservation.getReservationTime() != null ? OffsetDateTime.parse(fragment.reservation.getReservationTime()).toLocalTime().toString() : null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new PaymentInfoObserver2(fragment));

            // Kept in the fragment's disposables so the request can be disposed of along with the
            // fragment's other subscriptions.
            fragment.disposables.add(sub);

        } else {

            fragment.bindReservation();
        }
    }
}
