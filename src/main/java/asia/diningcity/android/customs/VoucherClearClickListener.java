/*
 * Switches the voucher view into code-entry mode. It sets the applied flag, which makes the
 * confirm handler send a typed code, then empties the input, shows the message area and hides the
 * list, empty-state, claim and list containers.
 */
package asia.diningcity.android.customs;

import android.view.View;

class VoucherClearClickListener implements View.OnClickListener {
    public final DCVouchersView voucherView;

    public VoucherClearClickListener(DCVouchersView view) {
        this.voucherView = view;
    }

    @Override
    public final void onClick(final View view) {
        voucherView.applied = true;
        voucherView.codeInput.setText(null);
        voucherView.messageContainer.setVisibility(View.VISIBLE);
        voucherView.voucherList.setVisibility(View.GONE);
        voucherView.emptyContainer.setVisibility(View.GONE);
        voucherView.claimCard.setVisibility(View.GONE);
        voucherView.listContainer.setVisibility(View.GONE);
    }
}
