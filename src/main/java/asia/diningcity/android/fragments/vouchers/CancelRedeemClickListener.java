/*
 * Handles the cancel tap on the redeem confirmation screen. It logs the cancel step under the
 * fragment's screen name, then pops the back stack to leave the confirmation screen.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;

class CancelRedeemClickListener implements View.OnClickListener {
    public final DCConfirmRedeemFragment.VoucherDetailView holder;

    public CancelRedeemClickListener(final DCConfirmRedeemFragment.VoucherDetailView holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(final View view) {
        // Analytics event
        MatomoTracker.getInstance().trackEvent(holder.fragment.screenName, AnalyticsEvent.cancelConfirmRedeemStep.id(), null, null);
        // Runs after tracking, so the event is recorded even though this fragment is then popped.
        holder.fragment.getParentFragmentManager().popBackStack();
    }
}
