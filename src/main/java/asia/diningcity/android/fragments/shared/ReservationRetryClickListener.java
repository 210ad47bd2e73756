/*
 * On click, hides the soft keyboard through the reservation fragment; it does nothing else.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class ReservationRetryClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment.BookingSummaryView owner;
    public ReservationRetryClickListener(DCMakeReservationFragment.BookingSummaryView owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        owner.fragment.hideKeyboard();
    }
}
