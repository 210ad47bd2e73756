/*
 * Takes a list of collection models from an RxJava stream, stores it as the fragment's header
 * items and refreshes the adapter from index 0. Errors are only printed and logged.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCCollectionModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class CollectionDataSubscriber extends DisposableObserver {
    public final DCCollectionFragment fragment;
    /**
     * Compared with fragment.requestSeq below, so it serves as a request number, not a list index.
     */
    public final int position;

    public CollectionDataSubscriber(DCCollectionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e.getLocalizedMessage() != null) {
            Log.e("DCCollectionFragment", e.getLocalizedMessage());
        }
    }

    @Override
    public void onNext(Object o) {
        List<DCCollectionModel> models = (List<DCCollectionModel>) o;
        // Only apply the response of the latest request
        if (!fragment.loading && position == fragment.requestSeq) {
            // A null result becomes an empty list, so headerItems is never set to null here.
            if (models == null) models = new ArrayList<>();
            fragment.headerItems = models;
            // Without an adapter the items are only stored.
            if (fragment.adapter != null) fragment.updateAdapter(0);
        }
    }
}
