/*
 * HomeAdapter attaches this listener to a deal collection's nested card list. Scrolling past the
 * last card then opens the whole collection through the same callback as the "more" text.
 */
package asia.diningcity.android.adapters.home;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.model.DCCollectionModel;

class CollectionScrollListener extends RecyclerView.OnScrollListener {
    public final HomeAdapter.CollectionViewHolder holder;
    public final DCCollectionModel collection;
    public final HomeAdapter adapter;

    public CollectionScrollListener(HomeAdapter adapter, HomeAdapter.CollectionViewHolder holder, DCCollectionModel collection) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.collection = collection;
    }

    // Scrolled: opens the collection once the list can't scroll further right
    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // i is the horizontal scroll delta, so only scrolls toward the end count. loadingMore
        // stays true until updateData resets it, which keeps a continued overscroll from opening
        // the collection again.
        if (this.adapter.collections.size() > 0 && i > 0 && !this.holder.itemsList.canScrollHorizontally(1) && !this.adapter.loadingMore) {
            this.adapter.loadingMore = true;
            this.adapter.collectionCallback.openCollection(this.collection);
        }
    }
}
