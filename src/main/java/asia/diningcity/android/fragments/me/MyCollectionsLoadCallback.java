/*
 * Applies one page of collections to the collections fragment: it sets the hasMore and isLoading
 * flags, appends new items to cachedItems and calls bindCollections. A null list and an error both
 * end paging and pass -1 to bindCollections; an error is also logged under the fragment's logTag.
 */
package asia.diningcity.android.fragments.me;

import android.util.Log;

import asia.diningcity.android.model.DCCollectionModel;

import callbacks.ResultCallback;

import java.util.List;

class MyCollectionsLoadCallback implements ResultCallback<List<DCCollectionModel>> {
    public final DCMyCollectionsFragment fragment;

    public MyCollectionsLoadCallback(DCMyCollectionsFragment dCMyCollectionsFragment) {
        this.fragment = dCMyCollectionsFragment;
    }

    @Override
    public final void onSuccess(List<DCCollectionModel> list) {
        if (list != null) {
            // A full page of 8 items means more may follow
            this.fragment.hasMore = Boolean.valueOf(list.size() == 8);
            this.fragment.isLoading = Boolean.valueOf(false);
            // Items are appended before binding, and bindCollections gets this page's count, e.g.
            // 5 for a 5-item last page, which also leaves hasMore false.
            this.fragment.cachedItems.addAll(list);
            this.fragment.bindCollections(list.size());
            return;
        }
        this.fragment.hasMore = Boolean.valueOf(false);
        this.fragment.isLoading = Boolean.valueOf(false);
        this.fragment.bindCollections(-1);
    }

    @Override
    public final void onError(String str) {
        this.fragment.hasMore = Boolean.valueOf(false);
        this.fragment.isLoading = Boolean.valueOf(false);
        this.fragment.bindCollections(-1);
        Log.e(this.fragment.logTag, str);
    }
}
