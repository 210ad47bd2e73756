/*
 * Reacts to a boolean value. When it is true and a region with a nonzero id is set, it requests
 * the advertisement pop-ups for that region and passes the results to AdvertisementSubscriber. The
 * request runs on the IO scheduler and its results arrive on the main thread. The subscription is
 * stored in the activity's CompositeDisposable, so it can be disposed together with the others.
 */
package asia.diningcity.android.activities;

import android.util.Log;

import androidx.lifecycle.Observer;

import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import state.AppGlobals;

import java.util.HashMap;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

class AdvertisementPopUpObserver implements Observer {
    public final MainActivity activity;

    public AdvertisementPopUpObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        boolean success = (boolean)o;
        if (success) {
            Log.d("MainActivity", "getAdvertisementPopUps");
            DCRegionModel region = AppGlobals.region;
            // A region id of 0 is treated like having no region, so no request is made.
            if (region != null && region.getId() != 0) {
                CompositeDisposable disposables = activity.compositeDisposable;
                // A new container replaces one that is missing or that is disposed.
                if (disposables == null || disposables.isDisposed()) {
                    activity.compositeDisposable = new CompositeDisposable();
                }
                ApiClient apiClient = activity.apiService;
                Integer regionId = AppGlobals.region.getId();
                // resetParameters runs before the region is put, so the reset cannot remove the
                // region value that follows.
                apiClient.resetParameters();
                apiClient.parameters.put("region", regionId);
                HashMap headers = apiClient.headers;
                HashMap parameters = apiClient.parameters;
                DisposableObserver disposable = (DisposableObserver) apiClient.apiService.getAdvertisementPopsRx(headers, parameters)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new AdvertisementSubscriber(activity));
                // The field is used here, not the local copy, because the field may have just been
                // replaced with a new container above.
                activity.compositeDisposable.add(disposable);
            }
        }
    }
}
