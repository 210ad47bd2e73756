/*
 * Hosts the feed tabs: a SmartTabLayout bound to a DCViewPager whose pages come from
 * FeedPagerAdapter. The view is built once and reused when the view is recreated, by detaching it
 * from its old parent. Screen tracking goes through MatomoTracker in onReady, and also in onResume
 * while the feed is the selected home tab. In that case onResume also shows the main tab bar and
 * sets the status bar color.
 */
package asia.diningcity.android.fragments.feed;


import app.enums.AnalyticsEvent;
import app.enums.AppState;
import app.enums.TabType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import asia.diningcity.android.R;
import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.adapters.feed.FeedPagerAdapter;
import asia.diningcity.android.customs.DCViewPager;
import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.viewmodels.MatomoTracker;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class DCFeedsHomeFragment extends DCBaseFragment {

    public View view;

    public SmartTabLayout tabLayout;

    public DCViewPager viewPager;

    @Override
    public void onReady() {
        MatomoTracker tracker = MatomoTracker.getInstance();
        AnalyticsEvent screenFeed = AnalyticsEvent.screenFeed;
        AdapterUtils.applyId(screenFeed, tracker, "DCFeedsFragment").trackScreen(screenFeed.id());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(inflater, container, savedInstanceState);
        // Built only on the first call. Later calls return the same view after removing it from
        // its previous parent, because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_dcfeeds_home_fragment, container, false);
            tabLayout = view.findViewById(R.id.tabLayout);

            tabLayout.setCustomTabView(R.layout.layout_dcfeeds_home_fragment_2, R.id.customTabTextId);

            viewPager = view.findViewById(R.id.viewPager);

            // The pager and tabs are wired only when this fragment is nested in a parent;
            // otherwise the tabs stay unbound. An offscreen limit of 2 keeps up to two pages on
            // each side of the current one alive.
            if (getParentFragment() != null) {
                viewPager.setOffscreenPageLimit(2);
                FeedPagerAdapter pagerAdapter = new FeedPagerAdapter(getChildFragmentManager(), 1);
                pagerAdapter.context = getContext();
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager);

                tabLayout.setOnPageChangeListener(new FeedPageChangeListener(this));

                // Shows the badge on the first tab if the custom tab view contains one.
                View badgeView = tabLayout.getTabAt(0).findViewById(R.id.badgeTextViewId);
                if (badgeView != null) badgeView.setVisibility(View.VISIBLE);

            }
        } else {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppState.homeTab == TabType.feed.id()) {
            showMainTabBar();
            MatomoTracker tracker = MatomoTracker.getInstance();
            AnalyticsEvent screenFeed = AnalyticsEvent.screenFeed;
            AdapterUtils.applyId(screenFeed, tracker, "DCFeedsHomeFragment").trackScreen(screenFeed.id());
            setStatusBarColor2(R.color.color_set_status_bar_color, true, false);
        }
    }
}
