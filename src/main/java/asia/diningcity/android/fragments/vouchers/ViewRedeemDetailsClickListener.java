package asia.diningcity.android.fragments.vouchers;

import android.view.View;

import asia.diningcity.android.viewmodels.MatomoTracker;

import app.enums.AnalyticsEvent;
import callbacks.EventDetailBookingCallback;

/**
 * Handles the view-details tap after a successful redeem. It logs the tap, calls a0 on the process
 * sheet and passes the voucher id to the sheet's listener.
 */
class ViewRedeemDetailsClickListener implements View.OnClickListener {
    public final DCRedeemSuccessfulFragment fragment;

    public ViewRedeemDetailsClickListener(final DCRedeemSuccessfulFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Analytics event
        MatomoTracker.getInstance().trackEvent(fragment.trackingId, AnalyticsEvent.tapViewRedeemDetails.id(), null, null);
        // Requires fragment.voucher to be non-null, since getId is called on it; with no sheet or
        // no id, only the tap is logged.
        if (fragment.processSheet != null && fragment.voucher.getId() != null) {
            DCRedeemProcessSheetFragment sheet = fragment.processSheet;
            Integer voucherId = this.fragment.voucher.getId();
            sheet.a0();
            EventDetailBookingCallback listener = sheet.listener;
            // The listener is optional; a0 is still called when it is missing.
            if (listener != null) {
                listener.onResult(voucherId);
            }
        }
    }
}
