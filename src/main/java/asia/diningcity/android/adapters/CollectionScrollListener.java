/*
 * Requests a collection from the deals fragment when a collection row's horizontal item list
 * reaches its right end. It uses the owner's hasMore flag, shared across rows, so the request
 * fires only once.
 */
package asia.diningcity.android.adapters;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.model.DCCollectionModel;

class CollectionScrollListener extends RecyclerView.OnScrollListener {

    public final HomeCollectionAdapter owner;
    public final HomeCollectionAdapter.CollectionViewHolder holder;
    public final DCCollectionModel collection;

    public CollectionScrollListener(HomeCollectionAdapter owner,
            HomeCollectionAdapter.CollectionViewHolder holder,
            DCCollectionModel collection) {
        this.owner = owner;
        this.holder = holder;
        this.collection = collection;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // dx > 0 limits this to rightward scrolls, and canScrollHorizontally(1) being false means
        // the last item is reached. For example, dragging left from the end (dx < 0) never fires.
        if (owner.collections.size() > 0 && dx > 0 && !holder.itemsView.canScrollHorizontally(1) && !owner.hasMore) {
            // Set before the call so that later onScrolled events, which keep arriving while the
            // list sits at the end, are blocked.
            owner.hasMore = true;
            this.owner.dealsFragment.onCollectionClick(collection);
        }
    }
}
