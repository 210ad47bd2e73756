/*
 * Click handler on a booking summary view. It confirms the payment intent when the benefits view's
 * owner reports payment ready, and otherwise fills the benefits recycler with a two-column grid of
 * payment channels. Separately, when the summary's own owner is not payment ready, it moves the
 * pager to the pending tab, shows the benefits view and hides the tab layout.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import asia.diningcity.android.adapters.PaymentChannelAdapter;

class GridToggleClickListener implements View.OnClickListener {

    public final DCMakeReservationFragment.BookingSummaryView holder;

    public GridToggleClickListener(DCMakeReservationFragment.BookingSummaryView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Reads paymentReady from benefitsView.owner, which is a different reference path from the
        // holder.owner flag checked below.
        if (holder.owner.benefitsView.owner.paymentReady) {
            DCMakeReservationFragment.confirmPaymentIntent(holder.owner.benefitsView.owner, true);
        } else {
            PaymentChannelAdapter gridAdapter = new PaymentChannelAdapter(holder.owner.benefitsView.getContext(), holder.owner.benefitsView.owner.paymentChannels, new PaymentChannelSelectListener(holder.owner.benefitsView));
            GridLayoutManager layoutManager = new GridLayoutManager(holder.owner.benefitsView.getContext(), 2);
            holder.owner.benefitsView.recyclerView.setAdapter(gridAdapter);
            holder.owner.benefitsView.recyclerView.setLayoutManager(layoutManager);
        }

        // Runs after either branch above, so a click can both build the grid and switch the
        // visible panels.
        if (!holder.owner.paymentReady) {
            // A pendingTab of -1 leaves the pager on its current page.
            if (holder.owner.pendingTab != -1) {
                holder.owner.viewPager.setCurrentItem(holder.owner.pendingTab);
            }
            holder.owner.benefitsView.setVisibility(View.VISIBLE);
            holder.owner.tabLayout.setVisibility(View.GONE);
        }
    }
}
