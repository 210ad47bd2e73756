/*
 * Stream observer for a collection. Each emitted model replaces the fragment's collectionModel.
 * Only at completion is the filter bar shown or hidden by the model's map flag, and the header and
 * advertisements refreshed for targetPosition. Under the RxJava contract an error ends the stream
 * without onComplete, so a failure only logs.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;
import android.view.View;

import asia.diningcity.android.model.DCCollectionModel;
import io.reactivex.rxjava3.observers.DisposableObserver;

class CollectionObserver extends DisposableObserver {

    public final DCCollectionFragment collectionFragment;
    public final Integer targetPosition;

    public CollectionObserver(DCCollectionFragment collectionFragment, Integer targetPosition) {
        this.collectionFragment = collectionFragment;
        this.targetPosition = targetPosition;
    }

    @Override
    public final void onNext(Object o) {
        DCCollectionModel collection = (DCCollectionModel) o;
        // Later emissions overwrite earlier ones, so completion works on the last model received.
        this.collectionFragment.collectionModel = collection;
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
        if (e.getLocalizedMessage() != null) {
            Log.e("DCCollectionFragment", String.valueOf(e.getLocalizedMessage()));
        }
    }

    @Override
    public final void onComplete() {
        // This reads collectionModel at completion, so it needs at least one onNext to have set
        // the model first.
        this.collectionFragment.filterLayout.setVisibility(this.collectionFragment.collectionModel.isShowMap() ? View.VISIBLE : View.GONE);
        DCCollectionFragment.updateHeader(this.collectionFragment);
        DCCollectionFragment.requestAdvertisements(this.collectionFragment, this.targetPosition);
    }

}
