/*
 * Handles the result of a reservation lookup. Either way the HUD is hidden first; errors are only
 * logged, and a non-null reservation opens DCReservationDetailsFragment with no follow-up action.
 */
package asia.diningcity.android.fragments;

import asia.diningcity.android.fragments.shared.DCReservationDetailsFragment;
import asia.diningcity.android.model.DCReservationModel;

import callbacks.ResultCallback;
import app.enums.ReservationAction;
import logging.AppLogger;

class ReservationDetailsCallback implements ResultCallback<DCReservationModel>
{
    public final DCBaseFragment fragment;

    public ReservationDetailsCallback(final DCBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onError(final String error) {
        final String message = "get reservation error:%s";
        AppLogger.logger.error(message, new Object[]{ error });

        this.fragment.hideHud();
    }

    @Override
    public void onSuccess(final DCReservationModel data) {
        final DCBaseFragment bf = this.fragment;

        bf.hideHud();

        // A null context means the fragment is no longer attached, so no transaction is attempted.
        if (bf.getContext() != null && data != null)
        {
            final DCReservationDetailsFragment f =
                    DCReservationDetailsFragment.newInstance(data, ReservationAction.none);

            bf.replaceFragment(f, null, true);
        }
    }
}
