/*
 * Handles tab changes on the orders screen. It stores the new index in selectedTab, sets the bold
 * and regular typefaces and the indicator on each tab, repopulates the list with the current
 * orders, and asks the fragment to reload.
 */
package asia.diningcity.android.ui.order;

import android.graphics.Typeface;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTextView;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

class TabTypefaceListener implements DCSmartTabLayout.OnTabSelectedListener {

    public final DCOrdersFragment fragment;
    public final Typeface selectedTypeface;
    public final Typeface unselectedTypeface;

    public TabTypefaceListener(final DCOrdersFragment fragment,
                               final Typeface selectedTypeface,
                               final Typeface unselectedTypeface) {
        this.fragment = fragment;
        this.selectedTypeface = selectedTypeface;
        this.unselectedTypeface = unselectedTypeface;
    }

    @Override
    public final void onTabSelected(final int position) {
        // Selecting the tab that is already current does nothing, so no reload happens.
        if (position == fragment.selectedTab)
            return;

        // Stored before the reload, so code that later reads selectedTab, such as
        // FilterTabListener, sees the new tab.
        fragment.selectedTab = position;

        // Iterates once per tab title, so the tab strip needs at least as many children as there
        // are titles.
        for (int i = 0; i < fragment.tabTitles.length; i++) {
            // get tab item title control
            final View child =
                    fragment.tabLayout.tabStrip.getChildAt(i);

            final CFTextView childTitle =
                    child.findViewById(R.id.order_tab_title);

            final View indicator =
                    fragment.tabLayout.tabStrip.getChildAt(i).findViewById(R.id.order_tab_more);

            // A tab without an order_tab_more view is skipped entirely, and its title typeface is
            // also left unchanged.
            if (indicator == null)
                continue;

            // Only the selected tab shows its indicator. Others use INVISIBLE rather than GONE, so
            // the tab widths stay the same.
            if (position == i) {
                childTitle.setTypeface(selectedTypeface);
                indicator.setVisibility(View.VISIBLE);
            } else {
                childTitle.setTypeface(unselectedTypeface);
                indicator.setVisibility(View.INVISIBLE);
            }
        }

        // repopulate orders
        DCOrdersFragment.populateOrders(fragment, fragment.orderList, 0, true);
        // Runs after the list is repopulated with the existing orders, a count of 0 and hasMore
        // true.
        fragment.reloadOrders();
    }
}
