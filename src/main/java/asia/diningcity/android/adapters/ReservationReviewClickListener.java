/*
 * Handles a tap on a reservation's write-review action. It logs a tap-review analytics event for
 * the bookings screen, then opens DCCreateReviewFragment with a review preset to the reservation's
 * restaurant and booking id. Nothing happens when the adapter has no fragment or when the
 * restaurant, its id or the reservation id is missing.
 */
package asia.diningcity.android.adapters;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.fragments.base.DCCreateReviewFragment;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCReviewModel;
import asia.diningcity.android.model.DCSourceModel;
import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.ScreenType;
import app.enums.ShareTargetType;
import app.enums.AnalyticsEvent;

final class ReservationReviewClickListener implements View.OnClickListener {
    public final asia.diningcity.android.adapters.ReservationListAdapter adapter;
    public final asia.diningcity.android.model.DCReservationModel reservation;

    public ReservationReviewClickListener(ReservationListAdapter adapter, DCReservationModel reservation) {
        this.adapter = adapter;
        this.reservation = reservation;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is read from the adapter at click time, not when the listener was created.
        DCBaseFragment fragment = adapter.fragment;

        if (fragment == null) return;

        asia.diningcity.android.model.DCReservationModel reservation = this.reservation;

        if (reservation.getRestaurant() == null || reservation.getRestaurant().getId() == null || reservation.getId() == null)
            return;

        Integer reservationId = reservation.getId();
        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenMyBookings.id(), AnalyticsEvent.tapReview.id(), String.valueOf(reservationId), null);

        // The review's source is the restaurant, typed as a restaurant target, and its book id
        // ties it to this reservation.
        DCReviewModel reviewModel = new DCReviewModel();
        DCSourceModel sourceModel = new DCSourceModel();
        sourceModel.setId(reservation.getRestaurant().getId());
        sourceModel.setType(ShareTargetType.restaurant);
        reviewModel.setSource(sourceModel);
        reviewModel.setBookId(reservation.getId());
        fragment.replaceFragment(DCCreateReviewFragment.newInstance(reviewModel, ScreenType.bookingsScreen), null, true);
    }
}
