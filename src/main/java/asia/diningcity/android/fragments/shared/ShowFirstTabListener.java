/*
 * Click handler that returns the make-reservation fragment's pager to its first page and makes the
 * form view visible again, without changing the booking step.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class ShowFirstTabListener implements View.OnClickListener {
    public final DCMakeReservationFragment.TabHolder tabHolder;

    public ShowFirstTabListener(DCMakeReservationFragment.TabHolder tabHolder) {
        this.tabHolder = tabHolder;
    }

    @Override
    public final void onClick(View v) {
        this.tabHolder.reservationFragment.viewPager.setCurrentItem(0);
        this.tabHolder.reservationFragment.formView.setVisibility(View.VISIBLE);
    }
}
