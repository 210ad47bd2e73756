/*
 * Hides the voucher detail panel, moves the step pager back to its first page and shows the main
 * content again; unlike CancelFormClickListener it refreshes neither the summary nor the step
 * view.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class ReturnToFormClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment.VouchersPanelView holder;

    public ReturnToFormClickListener(DCMakeReservationFragment.VouchersPanelView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.outer.voucherDetailPanel.setVisibility(View.GONE);
        this.holder.outer.stepPager.setCurrentItem(0);
        this.holder.outer.mainContent.setVisibility(View.VISIBLE);
    }
}
