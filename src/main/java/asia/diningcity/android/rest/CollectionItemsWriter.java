package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCCollectionItemsResponse;

// Emits the collection items once and completes
class CollectionItemsWriter implements D8.q_2 {

    /**
     * Emitted as the same instance, without copying.
     */
    public final DCCollectionItemsResponse items;
    public CollectionItemsWriter(final DCCollectionItemsResponse items) { this.items = items; }

    @Override
    public final void b(final Q8.d0_2 shooter) {
        shooter.c(items);
        shooter.a();
    }
}
