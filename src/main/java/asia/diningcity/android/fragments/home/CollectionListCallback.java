/*
 * Receives one page of deal items for DCCollectionFragment and feeds it in. A page is appended to
 * browseItems, the page size decides whether paging goes on, the adapter is told how many items
 * arrived, and the refresh and load-more indicators are stopped. A null list simply stops paging.
 * Results that arrive after the fragment has lost its context change nothing on success, while the
 * error path still clears both paging flags before checking the context.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCDealItemModel;

import callbacks.ResultCallback;

import java.util.List;

class CollectionListCallback
        implements ResultCallback<List<DCDealItemModel>>
{
    public final DCCollectionFragment fragment;

    public CollectionListCallback(final DCCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(final List<DCDealItemModel> list) {
        final DCCollectionFragment fragment = this.fragment;
        if (fragment.getContext() != null) {
            if (list != null) {
                fragment.browseItems.addAll(list);
                // a full page of 8 means more items may follow
                fragment.hasMore = list.size() == 8;
                fragment.updateAdapter(list.size());
            } else {
                fragment.hasMore = Boolean.FALSE;
            }
            fragment.swipeRefresh.setRefreshing(false);
            fragment.loadingMore = Boolean.FALSE;
        }
    }

    @Override
    public final void onError(final String s) {
        final Boolean false1 = Boolean.FALSE;
        final DCCollectionFragment fragment = this.fragment;
        fragment.loadingMore = false1;
        fragment.hasMore = false1;
        if (fragment.getContext() != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        Log.e("DCCollectionFragment", s);
    }
}
