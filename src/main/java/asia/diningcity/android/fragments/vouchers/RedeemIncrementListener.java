/*
 * Click handler that raises the redeem request's point count by one, capped at the voucher's
 * points unless the voucher detail marks the points type unlimited. It then shows the count in the
 * input and enables the redeem button, writing the same count the decrement listener lowers.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import app.enums.DiscountType;

class RedeemIncrementListener implements View.OnClickListener {
    public final DCConfirmRedeemFragment.VoucherDetailView holder;

    public RedeemIncrementListener(DCConfirmRedeemFragment.VoucherDetailView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // An unlimited points type has no cap, so the increment control stays enabled and the
        // count is never compared with the voucher's points.
        if (holder.fragment.voucher.getDetail() != null && holder.fragment.voucher.getDetail().getPointsType() != null && holder.fragment.voucher.getDetail().getPointsType() == DiscountType.unlimited) {
            holder.pointsAdjust.setAlpha(1.0f);
            holder.pointsAdjust.setEnabled(true);
            holder.fragment.redeemRequest.setPoints(holder.fragment.redeemRequest.getPoints() + 1);
        } else if (holder.fragment.voucher.getPoints() != null && holder.fragment.redeemRequest.getPoints() != null && holder.fragment.redeemRequest.getPoints() < holder.fragment.voucher.getPoints()) {
            // Example: voucher points 5 and count 4 gives 4 + 1 == 5, so this click reaches the
            // cap and disables the increment control.
            if (holder.fragment.redeemRequest.getPoints() + 1 == holder.fragment.voucher.getPoints()) {
                holder.pointsAdjust.setAlpha(0.5f);
                holder.pointsAdjust.setEnabled(false);
            } else {
                holder.redeemButton.setAlpha(1.0f);
                holder.redeemButton.setEnabled(true);
            }
            holder.fragment.redeemRequest.setPoints(holder.fragment.redeemRequest.getPoints() + 1);
        } else {
            // This branch runs when either value is null or the count is already at or above the
            // voucher's points. It clamps the count to the voucher's points when they are set.
            holder.pointsAdjust.setAlpha(0.5f);
            holder.pointsAdjust.setEnabled(false);
            if (holder.fragment.voucher.getPoints() != null) {
                holder.fragment.redeemRequest.setPoints(holder.fragment.voucher.getPoints());
            }
        }
        // Every branch ends here, so the input always shows the stored count and the redeem button
        // is enabled after any click.
        holder.pointsInput.setText(String.valueOf(holder.fragment.redeemRequest.getPoints()));
        holder.redeemButton.setAlpha(1.0f);
        holder.redeemButton.setEnabled(true);
    }
}
