/*
 * Handles the redeem-again tap after a successful redeem. It logs the tap and pops back to the
 * voucher selection entry.
 */
package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;

class RedeemAgainClickListener implements View.OnClickListener {
    public final DCRedeemSuccessfulFragment fragment;

    public RedeemAgainClickListener(final DCRedeemSuccessfulFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Analytics event
        MatomoTracker.getInstance().trackEvent(fragment.trackingId, AnalyticsEvent.tapRedeemAgain.id(), null, null);
        // Flag 0 pops entries above the entry named "DCSelectVoucherFragment" and leaves that
        // entry on the stack.
        fragment.getParentFragmentManager().popBackStack("DCSelectVoucherFragment", 0);
    }
}
