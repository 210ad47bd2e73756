/*
 * HomeAdapter attaches this listener to a restaurant collection's nested list. Once the list can
 * scroll no further to the right, it opens the whole collection through collectionCallback,
 * exactly as CollectionScrollListener does.
 */
package asia.diningcity.android.adapters.home;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.model.DCCollectionModel;

class DealScrollListener extends RecyclerView.OnScrollListener {
    public final HomeAdapter.CollectionViewHolder holder;
    public final DCCollectionModel collection;
    public final HomeAdapter adapter;

    public DealScrollListener(HomeAdapter adapter, HomeAdapter.CollectionViewHolder holder, DCCollectionModel collection) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.collection = collection;
    }

    // Scrolled: opens the collection once the list can't scroll further right
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // A positive i means a scroll toward the end. Setting loadingMore first blocks repeat
        // opens from later scroll events until HomeAdapter.updateData clears the flag.
        if (this.adapter.collections.size() > 0 && i > 0 && !this.holder.itemsList.canScrollHorizontally(1) && !this.adapter.loadingMore) {
            this.adapter.loadingMore = true;
            this.adapter.collectionCallback.openCollection(this.collection);
        }
    }
}
