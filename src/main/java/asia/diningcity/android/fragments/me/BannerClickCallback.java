/*
 * Handles a tap on a banner on the points screen. With no logged-in member the host activity opens
 * login and the tap ends; otherwise a banner with a link shows the progress hud and asks the
 * fragment's view model to fetch that deep link.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.activities.MainActivity;
import asia.diningcity.android.adapters.BannerAdapter;
import asia.diningcity.android.model.DCBannerModel;
import app.enums.AppState;

class BannerClickCallback implements BannerAdapter.OnBannerClickListener {
    public final DCPointsFragment fragment;
    public BannerClickCallback(DCPointsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onBannerClick(DCBannerModel banner) {
        if (AppState.member == null) {
            final DCPointsFragment fragment = this.fragment;
            ((MainActivity)fragment.getActivity()).openLogin();
            return;
        }

        // A null or empty link does nothing, so no hud is shown.
        if (banner.getLink() != null && !banner.getLink().isEmpty()) {
            String deepLink = banner.getLink();
            final DCPointsFragment fragment = this.fragment;
            fragment.showHud(true);
            fragment.viewModel.fetchDeepLink(null, deepLink);
        }
    }
}
