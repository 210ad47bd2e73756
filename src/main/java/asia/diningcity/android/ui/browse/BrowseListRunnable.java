/*
 * Runs one task on a DCBrowseListFragment, chosen by the action code; instances are meant to be
 * posted or run as plain Runnables. Actions 0 and 3 both call onReady. Action 6 switches between
 * the list view and the map view, and the fragment's listContainer field records which of the two
 * is current. In the map branch, action 6 can post another instance with action 2 to move the map
 * camera later. Any code not matched by a case opens a RestaurantSearchFragment.
 */
package asia.diningcity.android.ui.browse;

import app.ui.handlers.RefreshListener;

import android.text.TextUtils;

import asia.diningcity.android.ds.DsIconView;
import asia.diningcity.android.ui.browse.component.BrowseMapStyleView;
import asia.diningcity.android.ui.browse.handle.FilterViewModel;
import asia.diningcity.android.ui.common.RestaurantSearchFragment;
import asia.diningcity.android.ui.common.header.SearchQuery;
import asia.diningcity.android.utilities.AppUtils2;

public final class BrowseListRunnable implements Runnable {

    // Selects which fragment task this instance runs.
    public final int action;
    public final DCBrowseListFragment listFragment;

    public BrowseListRunnable(DCBrowseListFragment fragment, int i) {
        this.action = i;
        this.listFragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.listFragment.onReady();
                break;
            case 1:
                this.listFragment.restoreFilterPage();
                break;
            case 2:
                this.listFragment.mapView.updateMapCamera(false);
                break;
            case 3:
                this.listFragment.onReady();
                break;
            case 4:
                this.listFragment.dismissHud();
                break;
            case 5:
                this.listFragment.updateHeader(false);
                break;
            case 6:
                // Toggles between the list and the map presentation.
                DCBrowseListFragment fragment = this.listFragment;
                // listContainer holds whichever view is showing. If it is not the list view, the
                // map is showing and the code switches back to the list.
                if (fragment.listContainer != fragment.listView) {
                    fragment.listContainer = fragment.listView;
                    // 0 and 8 are View.VISIBLE and View.GONE. The header icon then offers the
                    // opposite mode, so the map icon appears while the list is shown.
                    fragment.listView.setVisibility(0);
                    fragment.mapView.setVisibility(8);
                    fragment.headerView.setMapIconName(DsIconView.IconName.MAP_LOCATION);
                    fragment.headerView.setSortingVisible(true);
                    fragment.filterPage.setMapStyle(false);
                    // Switching to the list calls onReady. Switching to the map takes the
                    // header-update path below instead.
                    fragment.onReady();
                    break;
                } else {
                    BrowseMapStyleView browseMapStyleView = fragment.mapView;
                    fragment.listContainer = browseMapStyleView;
                    browseMapStyleView.setVisibility(0);
                    fragment.listView.setVisibility(8);
                    fragment.headerView.setMapIconName(DsIconView.IconName.LIST_MENU);
                    fragment.headerView.setSortingVisible(false);
                    fragment.filterPage.setMapStyle(true);
                    FilterViewModel filterViewModel = fragment.filterViewModel;
                    SearchQuery searchQuery = filterViewModel.header;
                    // The condition is true if the header query has a non-empty keyword, a
                    // positive seat count, or a date, or if the filter model reports active
                    // filters. With a null query only hasActiveFilters counts. For example,
                    // keyword "", seats 0, no date and no filters gives false.
                    if (searchQuery != null ? !TextUtils.isEmpty(searchQuery.keyword) ? true : searchQuery.seats > 0 ? true : searchQuery.date != null || filterViewModel.hasActiveFilters() : filterViewModel.hasActiveFilters()) {
                        fragment.updateHeader(true);
                        break;
                    } else {
                        fragment.updateHeader(false);
                        // With no query and no filter, the header is updated with false, and 500
                        // ms later action 2 calls updateMapCamera(false).
                        AppUtils2.getMainHandler().postDelayed(new BrowseListRunnable(fragment, 2), 500L);
                        break;
                    }
                }
            // Both branches of action 6 break, so this block runs only for codes without a case,
            // such as 7 or a negative value.
            default:
                DCBrowseListFragment host = this.listFragment;
                SearchQuery searchQuery2 = host.headerBar;
                // The search fragment is seeded with the fragment's headerBar query and given
                // RefreshListener action 3 on the host as its listener. Its optional settings are
                // left null, and it opens with autoFocus on.
                RefreshListener refreshListener = new RefreshListener(3, host);
                RestaurantSearchFragment restaurantSearchFragment = new RestaurantSearchFragment();
                restaurantSearchFragment.initialState = searchQuery2;
                restaurantSearchFragment.theme = null;
                restaurantSearchFragment.listener = refreshListener;
                restaurantSearchFragment.hintFallback = null;
                restaurantSearchFragment.maxCount = null;
                restaurantSearchFragment.enabledDates = null;
                restaurantSearchFragment.hintPrimary = null;
                restaurantSearchFragment.autoFocus = true;
                host.replaceFragment(restaurantSearchFragment, null, Boolean.TRUE);
                break;
        }
    }
}
