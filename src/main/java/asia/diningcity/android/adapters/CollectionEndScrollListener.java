/*
 * Asks the deals fragment for a collection once a collection row's item list is scrolled right to
 * its end. The owner's hasMore flag is shared by every row of that adapter and works as a one-shot
 * latch.
 */
package asia.diningcity.android.adapters;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.model.DCCollectionModel;

class CollectionEndScrollListener extends RecyclerView.OnScrollListener {

    public final HomeCollectionAdapter owner;
    public final HomeCollectionAdapter.CollectionViewHolder holder;
    public final DCCollectionModel collection;

    public CollectionEndScrollListener(HomeCollectionAdapter owner,
            HomeCollectionAdapter.CollectionViewHolder holder,
            DCCollectionModel collection) {
        this.owner = owner;
        this.holder = holder;
        this.collection = collection;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // All four must hold: the adapter has collections, this scroll moved right (dx > 0), the
        // list cannot scroll further right, and the latch is open. Example: a swipe that lands on
        // the last card with dx = 15 fires the request.
        if (owner.collections.size() > 0 && dx > 0 && !holder.itemsView.canScrollHorizontally(1) && !owner.hasMore) {
            // The latch is closed before the callback, so further scroll events at the end do not
            // fire again. This listener never reopens it.
            owner.hasMore = true;
            this.owner.dealsFragment.onCollectionClick(collection);
        }
    }
}
