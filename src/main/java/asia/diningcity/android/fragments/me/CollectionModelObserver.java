/*
 * Stores the loaded collection model on the fragment and, once the stream completes, starts
 * loading its items through onLoadData. An error does nothing, so items are not loaded then.
 */
package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCCollectionModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

class CollectionModelObserver extends DisposableObserver {

    public final DCMyCollectionFragment fragment;

    public CollectionModelObserver(DCMyCollectionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        this.fragment.onLoadData();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        DCCollectionModel model = (DCCollectionModel) o;
        this.fragment.collection = model;
    }
}
