/*
 * Opens the reservation details screen once a reservation loads for the me screen. It clears the
 * pending reservation id and name that are kept for replaying that navigation. Errors are only
 * logged.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.fragments.shared.DCReservationDetailsFragment;
import asia.diningcity.android.model.DCReservationModel;
import app.enums.ReservationAction;
import callbacks.ResultCallback;
import logging.AppLogger;

class ReservationCallback implements ResultCallback<DCReservationModel> {
    public final DCMeFragment fragment;
    public ReservationCallback(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(DCReservationModel order) {
        final DCMeFragment fragment = this.fragment;
        if (fragment.getContext() != null) {

            if (order != null) {
                // Clearing needs both a context and a non-null reservation. A detached fragment or
                // a null result keeps the pending values.
                fragment.pendingReservationId = 0;
                fragment.pendingReservationName = null;
                fragment.replaceFragment(DCReservationDetailsFragment.newInstance(order, ReservationAction.none), "DCReservationDetailsFragment", true);
            }

        }
    }

    @Override
    public void onError(String errorMessage) {
        AppLogger.logger.e("get reservation error:%s", errorMessage);
    }
}
