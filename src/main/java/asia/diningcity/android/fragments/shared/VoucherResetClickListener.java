/*
 * Puts the vouchers view into code entry mode. It sets the applied flag, clears the code input,
 * shows the message container and hides the voucher list, empty state, claim card and list
 * container.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.customs.DCVouchersView;

/**
 * Switches the vouchers view to code entry mode and clears the code input.
 */

class VoucherResetClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment.StepPagerAdapter adapter;

    public VoucherResetClickListener(final DCMakeReservationFragment.StepPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        final DCVouchersView holder = adapter.fragment.vouchersView;

        // With applied true, VoucherConfirmClickListener takes its code entry path on the next
        // confirm.
        holder.applied = Boolean.TRUE;
        holder.codeInput.setText(null);
        holder.messageContainer.setVisibility(View.VISIBLE);
        holder.voucherList.setVisibility(View.GONE);
        holder.emptyContainer.setVisibility(View.GONE);
        holder.claimCard.setVisibility(View.GONE);
        holder.listContainer.setVisibility(View.GONE);
    }
}
