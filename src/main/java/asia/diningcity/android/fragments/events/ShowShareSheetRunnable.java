/*
 * Builds a DCShareSheetFragment with the ranking fragment as its presenter, stores it in the
 * fragment's shareSheet field and passes it to Z with the app fragment manager. It returns early
 * once that manager's state is saved.
 */
package asia.diningcity.android.fragments.events;

import app.enums.AppState;

import asia.diningcity.android.fragments.deals.DCShareSheetFragment;

class ShowShareSheetRunnable implements Runnable {
    public final DCEventRankingFragment fragment;

    public ShowShareSheetRunnable(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (AppState.fragmentManager.isStateSaved()) return;
        DCShareSheetFragment sheet = new DCShareSheetFragment();
        sheet.presenter = fragment;
        fragment.shareSheet = sheet;
        sheet.Z(AppState.fragmentManager,null);
    }
}
