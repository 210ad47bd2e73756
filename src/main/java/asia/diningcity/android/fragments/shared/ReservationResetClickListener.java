/*
 * Returns the reservation pager to page 0 and makes the fragment's header and footer views visible
 * again.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class ReservationResetClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment.TermsView holder;

    public ReservationResetClickListener(DCMakeReservationFragment.TermsView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Integer index = 0;
        // Page 0 is the first page of the pager, whatever page was showing before.
        holder.fragment.viewPager.setCurrentItem(index);
        holder.fragment.headerView.setVisibility(View.VISIBLE);
        holder.fragment.footerView.setVisibility(View.VISIBLE);
    }
}
