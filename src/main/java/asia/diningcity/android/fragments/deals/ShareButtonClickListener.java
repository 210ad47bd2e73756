/*
 * Handles a tap on the deal page's share icon. Each tap builds a new DCShareSheetFragment with the
 * deal fragment as presenter and stores it in dealFragment.shareSheet, where the fragment's share
 * methods reach it. It passes the sheet the app-wide fragment manager and records an analytics
 * event with the deal id.
 */
package asia.diningcity.android.fragments.deals;

import android.view.View;

import app.enums.AnalyticsEvent;
import app.enums.AppState;
import asia.diningcity.android.viewmodels.MatomoTracker;

class ShareButtonClickListener implements View.OnClickListener {
    public final DealFragmentSetupRunnable setup;

    public ShareButtonClickListener(DealFragmentSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View view) {
        // Once the fragment manager has saved its state, a fragment transaction would throw, so
        // the tap is ignored.
        if (AppState.fragmentManager.isStateSaved()) {
            return;
        }
        DCDealFragment dealFragment = this.setup.dealFragment;
        DCShareSheetFragment shareSheet = new DCShareSheetFragment();
        shareSheet.presenter = dealFragment;
        dealFragment.shareSheet = shareSheet;

        dealFragment = this.setup.dealFragment;
        dealFragment.shareSheet.Z(AppState.fragmentManager, null);

        MatomoTracker.getInstance().trackEvent(AnalyticsEvent.screenDealDetailsPage.id(),
                AnalyticsEvent.openShareSelectionScreen.id(),
                String.valueOf(dealFragment.dealId), null);
    }
}
