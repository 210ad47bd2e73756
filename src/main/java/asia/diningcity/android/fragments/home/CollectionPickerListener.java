/*
 * Handles the collection picked in the add-to-collection sheet opened from the restaurant page. It
 * sends an add-to-collection request for the current restaurant on an IO thread and delivers the
 * result on the main thread to RestaurantStatusSubscriber. The subscription is added to the
 * fragment's disposables16 container.
 */
package asia.diningcity.android.fragments.home;

import asia.diningcity.android.model.DCCollectionModel;

import app.enums.ListingType2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

class CollectionPickerListener implements DCAddToCollectionSheetFragment.OnCollectionSelectedListener {

    public final SaveCollectionClickListener parent;

    public CollectionPickerListener(SaveCollectionClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCollectionSelected(DCCollectionModel collection) {
        // A null or zero restaurant id sends no request.
        if (this.parent.fragment.restaurantId == null || this.parent.fragment.restaurantId == 0) {
            return;
        }
        DisposableObserver observable = this.parent.fragment.restaurantService.addToCollection(ListingType2.Restaurant.id(), this.parent.fragment.restaurantId, collection.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RestaurantStatusSubscriber(this.parent.fragment));

        this.parent.fragment.disposables16.add(observable);
    }
}
