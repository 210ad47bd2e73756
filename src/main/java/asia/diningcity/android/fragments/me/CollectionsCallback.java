/*
 * Receives one page of the member's collections for the me screen. The page is appended to the
 * fragment's cache, the paging and loading flags are updated, and the list is redrawn through
 * setupCollections.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCCollectionModel;
import callbacks.ResultCallback;
import logging.AppLogger;

import java.util.List;

class CollectionsCallback implements ResultCallback<List<DCCollectionModel>> {
    public final DCMeFragment fragment;
    public CollectionsCallback(DCMeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<DCCollectionModel> dcCollectionModels) {
        final DCMeFragment fragment = this.fragment;
        if (dcCollectionModels != null) {
            // Only a page of exactly 8 means more may follow: 8 items sets hasMore true, and 5
            // sets it false.
            fragment.hasMore = dcCollectionModels.size() == 8;
            fragment.isLoading = false;
            fragment.collectionListCache.addAll(dcCollectionModels);
            fragment.setupCollections(dcCollectionModels.size());
        } else {
            fragment.hasMore = false;
            fragment.isLoading = false;
            // -1 is passed instead of a count, as onError also does.
            fragment.setupCollections(-1);
        }
    }

    @Override
    public void onError(String errorMessage) {
        final DCMeFragment fragment = this.fragment;
        fragment.hasMore = false;
        fragment.isLoading = false;
        fragment.setupCollections(-1);

        AppLogger.logger.e("get collections error:%s", errorMessage);
    }
}
