/*
 * Fetches two kinds of advertising data for a region and keyword and reports each result to an
 * OnLoadCallback as a success value or a failure message. Plain advertisements use the
 * callback-style ApiClient. Restaurant ads use ApiClientRx as an RxJava stream that subscribes on
 * the io scheduler and delivers on the Android main thread. That subscription is added to the
 * CompositeDisposable the owner supplies, so disposing it cancels a pending ad load and its
 * callback never fires.
 */
package asia.diningcity.android.ui.common.restaurant;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.vm.page.OnLoadCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class RestaurantRepository {
    private final Context context;
    /**
     * Supplied by the owner; Rx subscriptions made here are registered in it so they end together
     * with the owner's other work.
     */
    private final CompositeDisposable disposable;
    private final ApiClient apiClient;
    private final ApiClientRx apiClientRx;

    public RestaurantRepository(Context context, CompositeDisposable disposable) {
        this.context = context;
        this.disposable = disposable;
        this.apiClient = ApiClient.getInstance(context);
        this.apiClientRx = ApiClientRx.getInstance(context);
    }

    void loadAdvertisement(AdvertisementQuery query, OnLoadCallback<List<DCAdvertisementModel>> callback) {
        apiClient.getAdvertisements(query.keyword, query.region, new DCResponseCallback<List<DCAdvertisementModel>>() {
            @Override
            public void onSuccess(List<DCAdvertisementModel> data) {
                // A successful call with a null body is turned into a failure, so onLoadSuccess
                // here never receives null.
                if (data != null) {
                    callback.onLoadSuccess(data);
                } else {
                    callback.onLoadFailed("response data null");
                }
            }

            @Override
            public void onFailure(String error) {
                Timber.e("load advertisements error %s", error);
                callback.onLoadFailed(error);
            }
        });
    }

    void loadRestaurantAds(RestaurantAdsQuery query, OnLoadCallback<List<DCRestaurantModel>> callback) {
        // The "restaurant" type and the null third argument are fixed; only region and keyword
        // come from the query.
        DisposableObserver<List<DCRestaurantModel>> disposableObserver =
                apiClientRx.getRestaurantAdsRx(query.region, "restaurant", null, query.keyword)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<DCRestaurantModel>>() {
                            @Override
                            public void onNext(@NonNull List<DCRestaurantModel> model) {
                                callback.onLoadSuccess(model);
                            }

                            @Override
                            public void onError(@NonNull Throwable error) {
                                Timber.e(error, "load restaurant ads failed");
                                // Callers get only the localized message, which can be null for
                                // some exceptions; the full throwable goes to the log line above.
                                callback.onLoadFailed(error.getLocalizedMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        // Registering the observer lets the owner's dispose() stop delivery; if the container is
        // already disposed, RxJava disposes the observer at once.
        disposable.add(disposableObserver);
    }
}
