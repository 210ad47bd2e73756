/*
 * Flips the fragment's termsAccepted flag on each click, then calls the holder's updateTermsState
 * so its views follow the new value.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

class RedeemToggleListener implements View.OnClickListener {
    public final DCConfirmRedeemFragment.VoucherDetailView holder;

    public RedeemToggleListener(DCConfirmRedeemFragment.VoucherDetailView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.fragment.termsAccepted = !holder.fragment.termsAccepted;
        holder.updateTermsState();
    }
}
