/*
 * Handles one page of collection items. The raw items are re-serialised into a JSON tree and read
 * back as deal or restaurant models, depending on the fragment's contentType, and then appended to
 * the fragment's dealItemsList. It then updates the paging flags and tells the adapter how many
 * items arrived. The refresh spinner is stopped whether or not items came back. On error, hasMore
 * and loadingMore are both cleared.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import app.enums.ContentType2;
import asia.diningcity.android.model.DCCollectionItemsResponse;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCRestaurantItemModel;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.reflect.TypeToken;
import json.JsonConverter;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.lang.reflect.Type;
import java.util.List;

class CollectionItemsObserver extends DisposableObserver {
    public final DCCollectionFragment collectionFragment;

    public CollectionItemsObserver(DCCollectionFragment collectionFragment) {
        this.collectionFragment = collectionFragment;
    }

    @Override
    public final void onNext(Object o) {
        DCCollectionItemsResponse response = (DCCollectionItemsResponse) o;
        Type listType;
        List items = null;
        // A response without items leaves the list and the paging flags untouched; only the
        // spinner is stopped below.
        if (response.items != null) {
            // Convert the raw items into typed models through a JSON tree
            if (this.collectionFragment.contentType == ContentType2.deal) {
                JsonConverter gson = new JsonConverter();
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // the converter can build typed models instead of working from List alone.
                listType = new TypeToken<List<DCDealItemModel>>() {}.getType();
                JsonTreeWriter writer = new JsonTreeWriter();
                // Writing into a JsonTreeWriter and reading its array back converts the items to
                // the target type without a round trip through a string.
                gson.toJson(response.items, listType, writer);
                items = (List) gson.fromJson(writer.get().getAsJsonArray(), listType);
                this.collectionFragment.dealItemsList.addAll(items);
            } else {
                JsonConverter gson = new JsonConverter();
                listType = new TypeToken<List<DCRestaurantItemModel>>() {}.getType();
                JsonTreeWriter writer = new JsonTreeWriter();
                gson.toJson(response.items, listType, writer);
                items = (List) gson.fromJson(writer.get().getAsJsonArray(), listType);
                this.collectionFragment.dealItemsList.addAll(items);
            }
            // hasMore stays true while pages remain: with totalPage 5, page 3 gives true and page
            // 5 gives false.
            this.collectionFragment.hasMore = response.totalPage > this.collectionFragment.page;
            this.collectionFragment.loadingMore = false;
            // The count passed is the size of this page's raw items, not the running list size.
            this.collectionFragment.updateAdapter(response.items.size());
        }
        this.collectionFragment.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        if (e.getLocalizedMessage() != null) {
            Log.e("DCCollectionFragment", String.valueOf(e.getLocalizedMessage()));
        }
        // Both flags are cleared on failure, but the spinner is touched only while the fragment
        // still has a context.
        this.collectionFragment.loadingMore = false;
        this.collectionFragment.hasMore = false;
        if (this.collectionFragment.getContext() != null) {
            this.collectionFragment.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public final void onComplete() {
    }
}
