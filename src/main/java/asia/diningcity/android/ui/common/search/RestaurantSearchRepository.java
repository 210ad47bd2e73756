/*
 * Runs restaurant searches described by a RestaurantSearchQuery and reports each result through an
 * OnLoadCallback. loadRestaurant sends a general search through the callback-style ApiClient and
 * passes isForMap through. loadEventRestaurant fetches the restaurants of an event collection
 * through ApiClientRx, subscribing on the io scheduler and delivering on the Android main thread.
 * Both convert the query's MapBounds into a corner map with getMapBounds, and both report a null
 * response as a failure. The Rx subscription is registered in the CompositeDisposable the caller
 * supplies, so the caller can cancel it.
 */
package asia.diningcity.android.ui.common.search;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.data.MapBounds;
import asia.diningcity.android.model.DCRestaurantsResponse;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.vm.page.OnLoadCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class RestaurantSearchRepository {
    private final Context context;
    private final CompositeDisposable disposable;
    private final ApiClient apiClient;
    private final ApiClientRx apiClientRx;

    public RestaurantSearchRepository(Context context, CompositeDisposable disposable) {
        this.context = context;
        this.disposable = disposable;
        this.apiClient = ApiClient.getInstance(context);
        this.apiClientRx = ApiClientRx.getInstance(context);
    }

    /**
     * Converts the northeast and southwest corners into top-left and bottom-right ones. The
     * top-left takes the northern latitude and western longitude, and the bottom-right takes the
     * southern latitude and eastern longitude. For northeast (31.3, 121.6) and southwest (31.1,
     * 121.3) this gives top_left 31.3/121.3 and bottom_right 31.1/121.6. Missing bounds yield null
     * rather than an empty map.
     */
    private Map<String, Double> getMapBounds(MapBounds mapBounds) {
        if (mapBounds == null) return null;
        Map<String, Double> params = new HashMap<>();
        params.put("top_left_lat", mapBounds.getNortheastLat());
        params.put("top_left_lng", mapBounds.getSouthwestLng());
        params.put("bottom_right_lat", mapBounds.getSouthwestLat());
        params.put("bottom_right_lng", mapBounds.getNortheastLng());
        return params;
    }

    void loadRestaurant(final RestaurantSearchQuery query, boolean isForMap, OnLoadCallback<DCRestaurantsV2Response> callback) {
        // The arguments are positional and must match ApiClient.getRestaurants in order; the fifth
        // one is always false and is not read from the query.
        apiClient.getRestaurants(query.getCity(), query.getPage(), query.getPageSize(),
                query.getKeyword(), false, query.getBookingEnabled(), query.getOffPeakEnabled(),
                query.getLocationIds(), query.getExtraIds(), query.getCuisineIds(), query.getLandmarkIds(),
                query.getTagIds(), query.getPriceRange(), query.getDistance(), query.getLatitude(), query.getLongitude(),
                query.getOrderBy(), query.getSeats(), query.getDatetime(), getMapBounds(query.getMapBounds()), query.getIds(),
                isForMap, new DCResponseCallback<DCRestaurantsV2Response>() {
                    @Override
                    public void onSuccess(DCRestaurantsV2Response data) {
                        if (data != null) {
                            callback.onLoadSuccess(data);
                        } else {
                            callback.onLoadFailed("response data null");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        Timber.e("load restaurant failed: %s", error);
                        callback.onLoadFailed(error);
                    }
                });
    }

    void loadEventRestaurant(final RestaurantSearchQuery query, OnLoadCallback<DCRestaurantsResponse> callback) {
        DisposableObserver<DCRestaurantsResponse> disposableObserver = apiClientRx
                .getEventRestaurantsRx(query.getCollectionId(), query.getEventProject(), query.getCity(),
                        null, query.getSeats(), null, null, query.getOrderBy(),
                        query.getLatitude(), query.getLongitude(), query.getLocationIds(), query.getLandmarkIds(),
                        query.getCuisineIds(), query.getTagIds(), query.getExtraIds(), query.getKeyword(),
                        getMapBounds(query.getMapBounds()), query.getPage(), query.getPageSize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCRestaurantsResponse>() {
                    @Override
                    public void onNext(@NonNull DCRestaurantsResponse model) {
                        if (model != null) {
                            callback.onLoadSuccess(model);
                        } else {
                            callback.onLoadFailed("response data null");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        Timber.e(error, "load event restaurant failed");
                        callback.onLoadFailed(error.getLocalizedMessage());
                    }

                    // Completion is ignored, so a stream that ends without an item reaches neither
                    // callback.
                    @Override
                    public void onComplete() {

                    }
                });
        disposable.add(disposableObserver);
    }
}
