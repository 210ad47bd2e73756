/*
 * Stores an advertisement-model list as the collection fragment's advertisementItems. Unlike
 * CollectionAdsSubscriber, it fills advertisementItems rather than advertisements.
 */
package asia.diningcity.android.fragments.home;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

import asia.diningcity.android.model.DCAdvertisementModel;

/**
 * Receives advertisement models for the collection. On both success and error it continues to
 * requestBrowseAdvertisements with the same position.
 */
class CollectionMapSubscriber extends DisposableObserver {
    public final DCCollectionFragment fragment;
    public final int position;

    public CollectionMapSubscriber(DCCollectionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        if (!fragment.isAdded()) return;
        DCCollectionFragment.requestBrowseAdvertisements(fragment, position);
    }

    @Override
    public void onNext(Object o) {
        List<DCAdvertisementModel> advertisementModels = (List<DCAdvertisementModel>) o;
        // Both lists are emptied but only advertisementItems is refilled, so advertisements stays
        // empty after this call.
        fragment.advertisements.clear();
        fragment.advertisementItems.clear();
        fragment.advertisementItems.addAll(advertisementModels);
        DCCollectionFragment.requestBrowseAdvertisements(fragment, position);
    }
}
