package asia.diningcity.android.fragments.me;

import asia.diningcity.android.model.DCCollectionModel;

class CollectionModelObserver extends X8.a_2 {

    public final DCMyCollectionFragment fragment;

    public CollectionModelObserver(DCMyCollectionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        // Loading starts only on completion, after onNext stored the model; an error skips it.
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
