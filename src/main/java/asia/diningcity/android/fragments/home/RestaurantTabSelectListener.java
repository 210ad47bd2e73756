package asia.diningcity.android.fragments.home;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

/**
 * On a tab tap, shows only that tab's indicator, collapses the app bar and smooth-scrolls the page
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
            View view = owner.tabLayout.tabStrip.getChildAt(tab).findViewById(R.id.v_line);
            if (view != null) {
                if (position == tab) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
        owner.appBarLayout.setExpanded(false);
        if (owner.tabRecycler != null && owner.tabRecycler.getLayoutManager() != null) {
            // The list is laid out whole inside the page's scroll view, so the page (not the list)
            // smooth-scrolls to the item; its index equals the tab position, one section per tab.
            View section = owner.tabRecycler.getLayoutManager().findViewByPosition(position);
            ((NestedScrollView) owner.tabRecycler.getParent().getParent()).smoothScrollTo(0, owner.tabRecycler.getTop() + section.getTop());
        }
    }
}
