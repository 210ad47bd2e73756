/*
 * Loads event data: the restaurants of an event collection, filter options, lists of collections,
 * a single collection, and restaurant ads. Every loader follows the same pattern. It builds an
 * ApiClientRx call from the query, subscribes on the io scheduler and delivers on the Android main
 * thread. It then sends the item to onLoadSuccess, or the error's localized message to
 * onLoadFailed, and registers the observer in the CompositeDisposable given to the constructor.
 * Disposing that container cancels every pending load, after which no callback fires. Results
 * reach callers only through these callbacks, and nothing is cached here.
 */
package asia.diningcity.android.ui.event.data;

import android.content.Context;

import asia.diningcity.android.data.MapBounds;
import asia.diningcity.android.model.DCEventCollectionModel;
import asia.diningcity.android.model.DCEventFilterCollectionModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantsResponse;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.vm.page.OnLoadCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class EventRepository {
    private final Context context;
    /**
     * Shared with the owner, which decides when pending loads end by disposing it.
     */
    private final CompositeDisposable disposable;
    private final ApiClient apiClient;
    private final ApiClientRx apiClientRx;

    public EventRepository(Context context, CompositeDisposable disposable) {
        this.context = context;
        this.disposable = disposable;
        this.apiClient = ApiClient.getInstance(context);
        this.apiClientRx = ApiClientRx.getInstance(context);
    }

    /**
     * Uses the same corner conversion as the search repository: top-left is (northeast latitude,
     * southwest longitude) and bottom-right is (southwest latitude, northeast longitude). For
     * example, northeast (22.4, 114.3) and southwest (22.2, 114.1) give top-left 22.4/114.1 and
     * bottom-right 22.2/114.3. Null bounds give a null map.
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

    /**
     * Unlike RestaurantSearchRepository.loadEventRestaurant, this passes the query's date, meal
     * type and meal group name along with the location, filter and paging fields.
     */
    void loadRestaurant(EventQuery query, OnLoadCallback<DCRestaurantsResponse> callback) {
        DisposableObserver<DCRestaurantsResponse> disposableObserver =
                apiClientRx.getEventRestaurantsRx(query.getCollectionId(), query.getEventProject(), query.getCity(),
                        query.getDate(), query.getSeats(), query.getMealType(), query.getMealGroupName(), query.getOrderBy(),
                        query.getLatitude(), query.getLongitude(), query.getLocationIds(), query.getLandmarkIds(),
                        query.getCuisineIds(), query.getTagIds(), query.getExtraIds(), query.getKeyword(),
                        getMapBounds(query.getMapBounds()), query.getPage(), query.getPageSize())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCRestaurantsResponse>() {
                            @Override
                            public void onNext(@NonNull DCRestaurantsResponse model) {
                                // A null item is reported as a failure, so onLoadSuccess here
                                // never receives null.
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

                            // Completion is ignored, so a stream that ends without an item reaches
                            // neither callback.
                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(disposableObserver);
    }

    /**
     * Only the project and region of the filter query are sent.
     */
    void loadFilterOptions(EventFilterQuery query, OnLoadCallback<DCEventFilterCollectionModel> callback) {
        DisposableObserver<DCEventFilterCollectionModel> disposableObserver =
                apiClientRx.getEventFilterRx(query.project, query.region)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCEventFilterCollectionModel>() {
                            @Override
                            public void onNext(@NonNull DCEventFilterCollectionModel model) {
                                // The model is passed on as received, without the null-to-failure
                                // step that loadRestaurant has.
                                callback.onLoadSuccess(model);
                            }

                            @Override
                            public void onError(@NonNull Throwable error) {
                                Timber.e(error, "load filter options failed");
                                callback.onLoadFailed(error.getLocalizedMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        // Without this registration the owner's dispose() could not cancel this load.
        disposable.add(disposableObserver);
    }

    void loadCollections(EventCollectionQuery query, OnLoadCallback<List<DCEventCollectionModel>> callback) {
        DisposableObserver<List<DCEventCollectionModel>> disposableObserver =
                apiClientRx.getEventCollectionsRx(query.project, query.region)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<DCEventCollectionModel>>() {
                            @Override
                            public void onNext(@NonNull List<DCEventCollectionModel> models) {
                                callback.onLoadSuccess(models);
                            }

                            @Override
                            public void onError(@NonNull Throwable error) {
                                Timber.e(error, "load event collection failed");
                                callback.onLoadFailed(error.getLocalizedMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(disposableObserver);
    }

    /**
     * Fetches one collection by collectionId but reports it through the same list-typed callback
     * as loadCollections.
     */
    void loadCollection(EventCollectionQuery query, OnLoadCallback<List<DCEventCollectionModel>> callback) {
        DisposableObserver<DCEventCollectionModel> disposableObserver =
                apiClientRx.getEventCollectionRx(query.project, query.region, query.collectionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCEventCollectionModel>() {
                            @Override
                            public void onNext(@NonNull DCEventCollectionModel model) {
                                // Collections.singletonList wraps the model in a one-element list
                                // that cannot be modified; adding to it or removing from it throws
                                // UnsupportedOperationException.
                                callback.onLoadSuccess(Collections.singletonList(model));
                            }

                            @Override
                            public void onError(@NonNull Throwable error) {
                                Timber.e(error, "load event collection failed");
                                callback.onLoadFailed(error.getLocalizedMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(disposableObserver);
    }

    /**
     * The ad request carries no map bounds, coordinates or paging; it sends only event, date,
     * seats, keyword, filter ids, ordering and meal fields.
     */
    void loadEventRestaurantAds(EventQuery query, OnLoadCallback<List<DCRestaurantModel>> callback) {
        DisposableObserver<List<DCRestaurantModel>> disposableObserver =
                apiClientRx.getEventRestaurantAdsRx(query.getEventProject(), query.getCollectionId(), query.getCity(),
                        query.getDate(), query.getSeats(), query.getKeyword(),
                        query.getLocationIds(), query.getLandmarkIds(), query.getCuisineIds(), query.getTagIds(),
                        query.getExtraIds(), query.getOrderBy(), query.getMealType(), query.getMealGroupName())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<DCRestaurantModel>>() {
                            @Override
                            public void onNext(@NonNull List<DCRestaurantModel> model) {
                                callback.onLoadSuccess(model);
                            }

                            @Override
                            public void onError(@NonNull Throwable error) {
                                // The full throwable is logged; the callback gets only its
                                // localized message, which can be null.
                                Timber.e(error, "load event restaurant ads failed");
                                callback.onLoadFailed(error.getLocalizedMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(disposableObserver);
    }
}
