/*
 * Takes a restaurant ad list from an RxJava stream for a collection fragment, flags each
 * restaurant as an ad and stores the list in the fragment's advertisements. Success and failure
 * both go on to DCCollectionFragment.requestBrowseAdvertisements with the same position, unless
 * the fragment is no longer added.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCRestaurantModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.List;

class CollectionAdsSubscriber extends DisposableObserver {
    public final DCCollectionFragment fragment;
    public final int position;

    public CollectionAdsSubscriber(DCCollectionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        // Once the fragment is detached, nothing further is requested.
        if (!fragment.isAdded()) return;
        DCCollectionFragment.requestBrowseAdvertisements(fragment, position);
    }

    @Override
    public void onNext(Object o) {
        List<DCRestaurantModel> advertisementModels = (List<DCRestaurantModel>) o;
        if (!fragment.isAdded()) return;
        // A null list leaves the current ads in place, and the browse ads are still requested.
        if (advertisementModels != null) {
            // Both lists are emptied, so items from an earlier load do not sit beside the new ads,
            // but only advertisements is refilled here.
            fragment.advertisements.clear();
            fragment.advertisementItems.clear();

            for (DCRestaurantModel r : advertisementModels) {
                // Each model is flagged before it is stored, so every entry added below carries
                // the ad mark.
                r.setRestaurantAd(true);
            }

            fragment.advertisements.addAll(advertisementModels);
        }
        DCCollectionFragment.requestBrowseAdvertisements(fragment, position);
    }
}
