/*
 * Handles the result of loading advertisement models for a collection fragment, then starts the
 * next load. When the content type is deal that load is loadMore, otherwise
 * requestCollectionItems, both with the stored position. On success the models become sectionItems
 * and deal paging restarts at page 1; on error sectionItems is left unchanged.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCAdvertisementModel;

import java.util.List;

import app.enums.ContentType2;
import callbacks.ResultCallback;

class CollectionDataCallback implements ResultCallback<List<DCAdvertisementModel>> {
    public final DCCollectionFragment fragment;
    public final int position;

    public CollectionDataCallback(DCCollectionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onError(String error) {
        Log.e("DCCollectionFragment", error);

        // A null context means the fragment is detached, and the chain stops here.
        if (fragment.getContext() != null) {
            if (fragment.contentType == ContentType2.deal) {
                // Deal paging is reset first so loadMore starts from page 1 instead of appending
                // to old results.
                fragment.dealItemsList.clear();
                fragment.page = 1;
                fragment.loadMore(position);
            } else {
                // On this error path dealItemsList and page keep their current values.
                fragment.requestCollectionItems(position);
            }
        }
    }

    @Override
    public void onSuccess(List<DCAdvertisementModel> items) {
        if (fragment.getContext() != null) {
            fragment.sectionItems = items;

            // On success the deal list and page are reset for every content type, not only for
            // deals.
            fragment.dealItemsList.clear();
            fragment.page = 1;

            if (fragment.contentType == ContentType2.deal) {
                fragment.loadMore(position);
            } else {
                fragment.requestCollectionItems(position);
            }
        }
    }
}
