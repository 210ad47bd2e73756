/*
 * Handles the reply to a collection delete request. When the status is true, it walks back through
 * the confirm callback and the item listener to find the deleted collection and its
 * DCMyCollectionsFragment. It removes the collection from that fragment's lists and passes the
 * updated list and the hasMore flag to the fragment's list adapter. Errors are only logged.
 */
package asia.diningcity.android.adapters;

import android.util.Log;

import asia.diningcity.android.fragments.me.DCMyCollectionsFragment;
import asia.diningcity.android.model.DCCollectionModel;
import asia.diningcity.android.model.DCGeneralResponse;

import callbacks.ResultCallback;

import java.util.ArrayList;

class CollectionDeleteCallback implements ResultCallback<DCGeneralResponse> {

    public final RefreshCallback adapter;

    public CollectionDeleteCallback(RefreshCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(String errorMessage) {
        Log.e("T1", errorMessage);
    }

    @Override
    public void onSuccess(DCGeneralResponse response) {
        // The null checks run first so the Boolean status is unboxed only when it is present; a
        // false or missing status leaves every list untouched.
        if (response != null && response.getStatus() != null && response.getStatus() == true) {
            // remove from cache
            CollectionItemClickListener outerAdapter = this.adapter.owner.outerAdapter;
            DCCollectionModel collection = outerAdapter.collection;

            DCMyCollectionsFragment fragment = outerAdapter.adapter.collectionsFragment;

            // remove from collections list
            fragment.cachedItems.remove(collection);
            fragment.collections.remove(collection);

            // update display
            CollectionListAdapter adapter = fragment.adapter;
            ArrayList collections = fragment.collections;
            Boolean hasMore = fragment.hasMore;
            // After this assignment the list adapter holds the same list object as the fragment,
            // not a copy.
            adapter.collections = collections;
            adapter.showLoadMore = hasMore;
            adapter.f();
        }
    }
}
