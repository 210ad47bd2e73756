/*
 * On confirm, reports a result to the vouchers view's callback and then hides the fragment's
 * voucher container. In code entry mode it reports the trimmed typed code. Otherwise it reports
 * every voucher marked selected.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import asia.diningcity.android.customs.DCVouchersView;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.ArrayList;
import java.util.List;

/**
 * In code entry mode, passes the typed code to the redeem callback.
 * Otherwise passes the selected vouchers to the callback.
 * Then hides the voucher container.
 */

class VoucherConfirmClickListener implements View.OnClickListener {
    public final DCMakeReservationFragment.StepPagerAdapter adapter;

    public VoucherConfirmClickListener(final DCMakeReservationFragment.StepPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        final DCVouchersView holder = adapter.fragment.vouchersView;

        // The applied flag is true in code entry mode. VoucherResetClickListener sets it.
        if (holder.applied) {
            // A null code text sends nothing, but the container below is still hidden.
            if (holder.codeInput.getText() != null) {
                holder.messageText.setVisibility(View.GONE);

                if (holder.callback != null) {
                    holder.callback.redeemVoucherCode(holder.codeInput.getText().toString().trim());
                }
            }
        } else {
            // With no vouchers, or none selected, an empty list is still sent, so the callback
            // always gets a non-null list.
            final ArrayList<DCVoucherModel> vouchers = new ArrayList<>();

            if (holder.vouchers != null && !holder.vouchers.isEmpty()) {
                for (DCVoucherModel voucher : (List<DCVoucherModel>) holder.vouchers) {
                    if (voucher.isSelected()) {
                        vouchers.add(voucher);
                    }
                }
            }

            if (holder.callback != null) {
                holder.callback.onVouchersSelected(vouchers);
            }
        }

        // The container is hidden in both modes, even when no callback is set.
        adapter.fragment.voucherContainer.setVisibility(View.GONE);
    }
}
