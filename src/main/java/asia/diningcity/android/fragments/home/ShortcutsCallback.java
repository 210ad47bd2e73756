/*
 * Result of the home shortcuts request. On error, and on an accepted result, the fragment is set
 * to loading with more pages and loadPagedItems is called. On success, the event banners are first
 * replaced with the result's second value and the adapter is refreshed.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import callbacks.ResultCallback;
import app.ui3.LiveDataPair;

import java.util.List;

class ShortcutsCallback implements ResultCallback<LiveDataPair> {

    public final DCHomeFragment homeFragment;

    public ShortcutsCallback(DCHomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onError(String message) {
        // A failure skips the banners but still starts paged loading.
        this.homeFragment.loading = true;
        this.homeFragment.hasMore = true;
        this.homeFragment.loadPagedItems();
    }

    @Override
    public final void onSuccess(LiveDataPair result) {
        // A result whose first value is already in shortcuts is dropped, and paged loading does
        // not start in that case.
        if (this.homeFragment.shortcuts.contains(result.first)) {
            Log.d("DCHomeFragment", "cancelled getShortcuts");
            return;
        }
        this.homeFragment.eventBanners = (List) result.second;
        DCHomeFragment dCHomeFragment = this.homeFragment;
        Boolean bool = true;
        dCHomeFragment.hasMore = bool;
        dCHomeFragment.loading = bool;
        // The refresh happens before paged loading starts, so the new banners are shown first.
        dCHomeFragment.refreshAdapter(0);
        this.homeFragment.loadPagedItems();
    }
}
