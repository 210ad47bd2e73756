/*
 * Opens reservation details after a reservation fetch started from a notification link. The loader
 * is hidden first in both success and error, so it does not stay up after the reply. Then, if the
 * fragment is still attached and a reservation came back, a details fragment with no reservation
 * action replaces the current one under the tag "DCReservationDetailsFragment".
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.LoadingHandle;
import asia.diningcity.android.fragments.shared.DCReservationDetailsFragment;
import asia.diningcity.android.model.DCReservationModel;

import app.enums.ReservationAction;

import callbacks.ResultCallback;

import logging.AppLogger;

class ReservationDetailsCallback implements ResultCallback<DCReservationModel> {
    public final DCNotificationsFragment notificationsFragment;
    public final LoadingHandle loader;

    public ReservationDetailsCallback(DCNotificationsFragment notificationsFragment, LoadingHandle loader) {
        this.notificationsFragment = notificationsFragment;
        this.loader = loader;
    }
    @Override
    public void onSuccess(DCReservationModel object) {

        notificationsFragment.hideLoading(loader);
        if (notificationsFragment.getContext() != null && object != null) {
            DCReservationDetailsFragment fragment = DCReservationDetailsFragment.newInstance(object, ReservationAction.none);
            notificationsFragment.replaceFragment(fragment, "DCReservationDetailsFragment", Boolean.TRUE);
        }
    }

    @Override
    public void onError(String error) {

        AppLogger.logger.e("get reservation error:%s", error);
        notificationsFragment.hideLoading(loader);
    }
}
