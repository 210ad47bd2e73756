/*
 * Receives one page of collection items, appends it to the fragment's list and rebinds the adapter
 * with the page size, or with -1 when no list came back. It also decides whether more pages exist
 * and clears the loading flag. It stops the pull-to-refresh spinner and shows the header layout
 * when the list stays empty.
 */
package asia.diningcity.android.fragments.me;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCCollectionItemModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class CollectionListObserver extends DisposableObserver {

    public final DCMyCollectionFragment fragment;

    public CollectionListObserver(DCMyCollectionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e.getLocalizedMessage() != null) {
            Log.e("DCMyCollectionFragment", e.getLocalizedMessage());
        }

        // On failure paging stops: no more pages, not loading, and the adapter is rebound with -1.
        Boolean no = Boolean.FALSE;
        this.fragment.hasMore = no;
        this.fragment.isLoading = no;
        this.fragment.refreshLayout.setRefreshing(false);
        DCMyCollectionFragment.bindAdapter(this.fragment, -1);
    }

    @Override
    public void onNext(Object o) {
        List<DCCollectionItemModel> items = (List<DCCollectionItemModel>) o;
        if (items != null) {
            // The header appears only when this page and all earlier pages are empty.
            if (items.isEmpty() && this.fragment.items.isEmpty()) {
                this.fragment.headerLayout.setVisibility(View.VISIBLE);
            }
            // A full page means more may follow: with perPage 20, a page of 20 keeps hasMore true,
            // a page of 7 sets it false.
            this.fragment.hasMore = items.size() >= this.fragment.perPage.intValue();
            this.fragment.isLoading = false;
            this.fragment.items.addAll(items);
            DCMyCollectionFragment.bindAdapter(this.fragment, items.size());
        } else {
            this.fragment.hasMore = this.fragment.isLoading = false;
            DCMyCollectionFragment.bindAdapter(this.fragment, -1);
            if (this.fragment.items.isEmpty()) {
                this.fragment.headerLayout.setVisibility(View.VISIBLE);
            }
        }

        this.fragment.refreshLayout.setRefreshing(false);
    }
}
