/*
 * Result callback for loading a reservation in the make-reservation flow. A null reservation is
 * accepted with no action, and errors are logged under the DCMakeReservationFragment tag.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;

import asia.diningcity.android.model.DCReservationModel;

import callbacks.ResultCallback;

class ReservationCallback
    implements ResultCallback<DCReservationModel>
{
    @Override
    public final void onSuccess(final DCReservationModel reservation)
    {
        // Any loaded reservation ends in a NullPointerException
        if (reservation != null) {
            throw null;
        }
    }

    @Override
    public final void onError(final String message)
    {
        Log.e("DCMakeReservationFragment", message);
    }
}
