/*
 * Click handler that lowers the fragment's redeem request point count by one and refreshes the
 * holder's input and buttons; it shares that count with the increment listener.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

class RedeemDecrementListener implements View.OnClickListener {
    public final DCConfirmRedeemFragment.VoucherDetailView holder;

    public RedeemDecrementListener(DCConfirmRedeemFragment.VoucherDetailView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The count has a floor of 1: a count of 2 becomes 1, and a further click returns here
        // with no change.
        if (holder.fragment.redeemRequest.getPoints() <= 1) {
            return;
        }
        holder.fragment.redeemRequest.setPoints(holder.fragment.redeemRequest.getPoints() - 1);
        holder.pointsInput.setText(String.valueOf(holder.fragment.redeemRequest.getPoints()));
        if (holder.fragment.redeemRequest.getPoints() == 1) {
            holder.redeemButton.setAlpha(0.5f);
            holder.redeemButton.setEnabled(false);
        }
        // After any decrement the count is below its previous value, so the increment control is
        // turned back on.
        holder.pointsAdjust.setAlpha(1.0f);
        holder.pointsAdjust.setEnabled(true);
    }
}
