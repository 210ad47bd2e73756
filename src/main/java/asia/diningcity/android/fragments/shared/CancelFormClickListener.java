/*
 * Closes the voucher detail panel, returns the step pager to its first page and shows the main
 * content, also refreshing the summary's benefits and the step view, which
 * ReturnToFormClickListener does not.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

class CancelFormClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment.VouchersPanelView holder;

    public CancelFormClickListener(DCMakeReservationFragment.VouchersPanelView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // When summaryView is null the benefit refresh is skipped, but the panel still closes.
        if (holder.outer.summaryView != null) {
            holder.outer.summaryView.updateBenefits();
        }
        holder.outer.voucherDetailPanel.setVisibility(View.GONE);
        holder.outer.stepPager.setCurrentItem(0);
        holder.outer.mainContent.setVisibility(View.VISIBLE);
        holder.outer.updateStepView();
    }
}
