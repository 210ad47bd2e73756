/*
 * Turns a search submitted from the restaurant search header into navigation. A new
 * DCBrowseListFragment is given the SearchQuery as its headerBar and marked as not the initial
 * navigation, then put in place of the current screen through the home fragment's replaceFragment.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.browse.DCBrowseListFragment;
import asia.diningcity.android.ui.common.RestaurantSearchFragment;
import asia.diningcity.android.ui.common.header.SearchQuery;

public final class HomeSearchListener implements RestaurantSearchFragment.OnSearchListener {
    public final DCHomeFragment fragment;

    public HomeSearchListener(DCHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSearch(SearchQuery query) {
        DCBaseFragment baseFragment = fragment;
        DCBrowseListFragment browseFragment = new DCBrowseListFragment();
        browseFragment.isInitialNavigation = Boolean.FALSE;
        browseFragment.headerBar = query;
        baseFragment.replaceFragment(browseFragment, null, Boolean.TRUE);
    }
}
