/*
 * Takes one response of collection items for the map screen and writes it into fields shared with
 * the fragment. It clears the loading flag, sets the total count, appends the items and redraws. A
 * failure is logged, then clears the flag and redraws as well.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;

import asia.diningcity.android.model.DCCollectionItemsResponse;

import io.reactivex.rxjava3.observers.DisposableObserver;

class CollectionMapLoadSubscriber extends DisposableObserver {

    private final DCCollectionMapFragment fragment;

    CollectionMapLoadSubscriber(final DCCollectionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        DCCollectionItemsResponse obj = (DCCollectionItemsResponse) o;
        fragment.loading = false;
        if (obj != null) {
            // A missing total resets the count to 0 rather than keeping an earlier value.
            if (obj.getTotalCount() != null) {
                fragment.count = obj.getTotalCount();
            } else
                fragment.count = 0;

            if (obj.items != null) {
                // Items are appended, so successive responses build up a single list.
                fragment.items.addAll(obj.items);
            }
        }
        fragment.updateViews();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e.getLocalizedMessage() != null)
            Log.e("DCCollectionMapFragment", e.getLocalizedMessage());
        fragment.loading = false;
        fragment.updateViews();
    }

    @Override
    public void onComplete() {

    }
}
