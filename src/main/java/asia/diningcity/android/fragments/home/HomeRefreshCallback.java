/*
 * Refresh callback that reloads the home fragment's data by calling onLoadData whenever a refresh
 * is requested.
 */
package asia.diningcity.android.fragments.home;

import listeners.RefreshCallback;

class HomeRefreshCallback implements RefreshCallback {
    public final DCHomeFragment owner;

    public HomeRefreshCallback(DCHomeFragment context) {
        owner = context;
    }

    @Override
    public final void onRefresh() {
        owner.onLoadData();
    }
}
