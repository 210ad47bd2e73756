/*
 * Opens the member-level FAQ page in the in-app browser from the points screen. With no logged-in
 * member it opens login first and stops.
 */
package asia.diningcity.android.fragments.me;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.activities.MainActivity;
import app.enums.AppState;

class FaqClickListener implements View.OnClickListener {
    public final DCPointsFragment fragment;
    public FaqClickListener(DCPointsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (AppState.member == null) {
            final DCPointsFragment fragment = this.fragment;
            ((MainActivity)fragment.getActivity()).openLogin();
            return;
        }
        // The context, the member level and the FAQ URL must all be present, and the URL must be
        // non-empty. Otherwise the tap is ignored without any message.
        if (fragment.getContext() != null && fragment.memberLevel != null && fragment.memberLevel.getFaqUrl() != null) {
            if (!fragment.memberLevel.getFaqUrl().isEmpty()) {

                String webUrl = fragment.memberLevel.getFaqUrl();
                String title = fragment.getString(R.string.dc_fragment_points_mlFaq);
                final DCInAppBrowserFragment fragment1 = new DCInAppBrowserFragment();
                // The browser fragment gets its URL and title before it replaces the points
                // screen.
                fragment1.url = webUrl;
                fragment1.title = title;

                final DCPointsFragment fragment2 = this.fragment;
                fragment2.replaceFragment(fragment1, null, true);
            }
        }
    }
}
