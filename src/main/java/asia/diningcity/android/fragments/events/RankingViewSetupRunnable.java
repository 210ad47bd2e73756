/*
 * Runnable that wires DCEventRankingFragment's toolbar back button and ranking layout click to
 * listeners that reach the fragment through this object; views that are still null are skipped, so
 * running too early attaches nothing.
 */
package asia.diningcity.android.fragments.events;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

class RankingViewSetupRunnable implements Runnable {

    public final DCEventRankingFragment fragment;

    public RankingViewSetupRunnable(DCEventRankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        // Back Button
        Toolbar toolbar = fragment.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
        }

        // Join Button
        View rankingLayout = fragment.rankingLayout;
        if (rankingLayout != null) {
            rankingLayout.setOnClickListener(new RankingJoinClickListener(this));
        }
    }
}
