/*
 * Handles taps on the ranking layout. A logged-out user gets DCEventRankingFragment recorded in
 * AppState and a login request through navigationViewModel. A logged-in user clears that state and
 * starts the fragment's invite flow, either at once or through DelayedInviteRunnable after 500 ms.
 */
package asia.diningcity.android.fragments.events;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import app.enums.AppState;
import asia.diningcity.android.model.DCRegionModel;

class RankingJoinClickListener implements View.OnClickListener {

    public final RankingViewSetupRunnable setup;

    public RankingJoinClickListener(RankingViewSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View v) {

        if (AppState.member == null) {

            AppState.setCurrentFragmentState(setup.fragment, null, DCEventRankingFragment.class, null);
            setup.fragment.navigationViewModel.setNeedLogin();

        } else {

            AppState.setCurrentFragmentState(null, null, null, null);
            DCEventRankingFragment fragment = setup.fragment;
            try {
                // Regions outside China are handled right away, the rest after a short delay
                DCRegionModel region = AppState.region;
                // A missing region or country name takes the delayed path, as does a country whose
                // lowercased name is china.
                if (region != null && region.getCountryName() != null && !AppState.region.getCountryName().toLowerCase().equals("china")) {
                    fragment.startInvite();
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedInviteRunnable(fragment), 500);
                }
            } catch (Exception e) {
                Log.e(fragment.logTag, String.valueOf(e.getLocalizedMessage()));
            }
        }
    }
}
