/*
 * Subscription source that hands each subscriber the same DCCollectionItemsResponse object, not a
 * copy, before completing; CollectionItemsMapper wraps its result in it.
 */
package asia.diningcity.android.rest;

import asia.diningcity.android.model.DCCollectionItemsResponse;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

// Emits the collection items once and completes
class CollectionItemsWriter implements ObservableOnSubscribe {

    public final DCCollectionItemsResponse items;
    public CollectionItemsWriter(final DCCollectionItemsResponse items) { this.items = items; }

    @Override
    public final void subscribe(final ObservableEmitter shooter) {
        // onComplete must follow onNext, or the subscriber would keep waiting for more items.
        shooter.onNext(items);
        shooter.onComplete();
    }
}
