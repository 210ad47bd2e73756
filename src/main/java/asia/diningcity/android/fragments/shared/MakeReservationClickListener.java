/*
 * Click handler on the reservation screen whose only effect is to hide the soft keyboard through
 * the fragment.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class MakeReservationClickListener implements View.OnClickListener {

    public final DCMakeReservationFragment fragment;

    public MakeReservationClickListener(DCMakeReservationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.hideKeyboard();
    }
}
