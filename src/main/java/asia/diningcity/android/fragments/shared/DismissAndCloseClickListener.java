/*
 * Handles a dialog button in the reservation flow that closes both the dialog and the screen
 * beneath it: each click dismisses the dialog, then pops the top fragment through the static
 * DCBaseFragment.popFragment.
 */
package asia.diningcity.android.fragments.shared;

import android.app.Dialog;
import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;

class DismissAndCloseClickListener implements View.OnClickListener
{
    public final DCMakeReservationFragment makeReservationFragment;
    public final Dialog dialog;

    public DismissAndCloseClickListener(final DCMakeReservationFragment fragment, final Dialog mDialog)
    {
        makeReservationFragment = fragment;
        dialog = mDialog;
    }

    @Override
    public final void onClick(final View view)
    {
        dialog.dismiss();

        DCBaseFragment.popFragment();
    }
}
