package asia.diningcity.android.fragments.home;

import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

/**
 * On a tab tap, shows only that tab's indicator, collapses the app bar and smooth-scrolls the list
 * to the matching item.
 */
class RestaurantTabSelectListener implements DCSmartTabLayout.OnTabSelectedListener {
    public final DCRestaurantFragment owner;

    public RestaurantTabSelectListener(DCRestaurantFragment context) {
        owner = context;
    }

    @Override
    public final void onTabSelected(int position) {
        // Setting lastScrollState first lets RestaurantScrollListener see a matching index and
        // skip selecting the tab again.
        owner.lastScrollState = position;
        // Loops over maxSeats tabs. The tab strip needs at least that many children, and tabs
        // without an indicator view are skipped.
        for (int tab = 0; tab < owner.maxSeats.intValue(); tab++) {
            View view = owner.tabLayout.tabStrip.getChildAt(tab).findViewById(R.id.indicatorView);
            if (view != null) {
                if (position == tab) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
        owner.appBarLayout.setExpanded(false);
        if (owner.tabRecycler != null) {
            K1.C_2 smoothScroller = new AnySnapSmoothScroller(owner.getContext());
            owner.tabRecycler.stopScroll();
            // The target item index equals the tab position, one list section per tab.
            smoothScroller.setTargetPosition(position);
            if (owner.tabRecycler.getLayoutManager() != null)
                owner.tabRecycler.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }
}
