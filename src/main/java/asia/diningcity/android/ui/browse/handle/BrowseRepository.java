/*
 * Fetches the browse screen's data from the backend: restaurant pages, filter options,
 * advertisements, advertised restaurants and the region at a GPS position. Restaurants and
 * advertisements go through the callback-based ApiClient. Filters, restaurant ads and the GPS
 * region go through the Rx client, which runs requests on the io scheduler and delivers results on
 * the Android main thread. Every method reports through an OnLoadCallback, with onLoadSuccess or
 * with onLoadFailed and a message. Each Rx subscription is added to the CompositeDisposable
 * supplied by the caller. The callback-based requests are not added to it.
 */
package asia.diningcity.android.ui.browse.handle;

import android.content.Context;

import asia.diningcity.android.callbacks.DCResponseCallback;
import asia.diningcity.android.data.MapBounds;
import asia.diningcity.android.model.DCAdvertisementModel;
import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCRestaurantsV2Response;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.ui.common.restaurant.AdvertisementQuery;
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsQuery;
import asia.diningcity.android.vm.page.OnLoadCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BrowseRepository {

    private final Context context;
    private final ApiClient apiClient;
    private final ApiClientRx apiClientRx;
    /**
     * Shared with the caller, so disposing or clearing it there cancels any Rx request started
     * here that is still pending.
     */
    private final CompositeDisposable disposable;

    public BrowseRepository(Context context, CompositeDisposable disposable) {
        this.context = context;
        this.disposable = disposable;
        apiClient = ApiClient.getInstance(context);
        apiClientRx = ApiClientRx.getInstance(context);
    }

    // Converts the visible map area into the API's top-left / bottom-right corner parameters.
    private Map<String, Double> getMapBounds(MapBounds mapBounds) {
        // A null map area yields a null parameter map, which is forwarded to getRestaurants as it
        // is.
        if (mapBounds == null) {
            return null;
        }
        Map<String, Double> map = new HashMap<>();
        // The top-left corner combines the north edge with the west edge, and bottom-right
        // combines south with east. For example, NE (31.3, 121.6) and SW (31.1, 121.3) give
        // top_left (31.3, 121.3) and bottom_right (31.1, 121.6).
        map.put("top_left_lat", mapBounds.getNortheastLat());
        map.put("top_left_lng", mapBounds.getSouthwestLng());
        map.put("bottom_right_lat", mapBounds.getSouthwestLat());
        map.put("bottom_right_lng", mapBounds.getNortheastLng());
        return map;
    }

    /**
     * Passes every filter of the query, plus the converted map area and the forMap flag, in one
     * request. A successful call with a null body is turned into a failure, so onLoadSuccess only
     * ever receives a non-null response.
     */
    void loadRestaurant(BrowseQuery query, boolean forMap, final OnLoadCallback<DCRestaurantsV2Response> callback) {
        apiClient.getRestaurants(
                query.getCity(),
                query.getPage(),
                query.getPageSize(),
                query.getKeyword(),
                false,
                query.getBookingEnabled(),
                query.getOffPeakEnabled(),
                query.getLocationIds(),
                query.getExtraIds(),
                query.getCuisineIds(),
                query.getLandmarkIds(),
                query.getTagIds(),
                query.getPriceRange(),
                query.getDistance(),
                query.getLatitude(),
                query.getLongitude(),
                query.getOrderBy(),
                query.getSeats(),
                query.getDatetime(),
                getMapBounds(query.getMapBounds()),
                query.getIds(),
                forMap,
                new DCResponseCallback<DCRestaurantsV2Response>() {
                    @Override
                    public void onSuccess(DCRestaurantsV2Response response) {
                        if (response != null) {
                            callback.onLoadSuccess(response);
                        } else {
                            callback.onLoadFailed("response data null");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The error is logged and also forwarded unchanged, so the caller decides
                        // how to show it.
                        Timber.e("load restaurant failed: %s", error);
                        callback.onLoadFailed(error);
                    }
                });
    }

    void loadFilterOptions(FilterQuery query, final OnLoadCallback<DCFilterCollectionModel> callback) {
        // Filter options depend only on the region id of the query.
        DisposableObserver<DCFilterCollectionModel> observer = apiClientRx.getFilterCollectionRx(query.regionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCFilterCollectionModel>() {
                    @Override
                    public void onNext(DCFilterCollectionModel value) {
                        callback.onLoadSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "load filter options failed");
                        // The localized message can be null for exceptions built without one, so
                        // callers may receive a null error.
                        callback.onLoadFailed(e.getLocalizedMessage());
                    }

                    // Left empty because the single result is already handled in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
        // Registering the observer lets the caller cancel this request; it is not removed here
        // once it completes.
        disposable.add(observer);
    }

    void loadAdvertisement(AdvertisementQuery query, final OnLoadCallback<List<DCAdvertisementModel>> callback) {
        apiClient.getAdvertisements(query.keyword, query.region, new DCResponseCallback<List<DCAdvertisementModel>>() {
            @Override
            public void onSuccess(List<DCAdvertisementModel> response) {
                if (response != null) {
                    callback.onLoadSuccess(response);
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

    void loadRestaurantAds(RestaurantAdsQuery query, final OnLoadCallback<List<DCRestaurantModel>> callback) {
        // Requests ads of the "restaurant" kind for the region and keyword, leaving the third
        // filter unset.
        DisposableObserver<List<DCRestaurantModel>> observer = apiClientRx.getRestaurantAdsRx(query.region, "restaurant", null, query.keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DCRestaurantModel>>() {
                    @Override
                    public void onNext(List<DCRestaurantModel> value) {
                        callback.onLoadSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "load restaurant ads failed");
                        callback.onLoadFailed(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposable.add(observer);
    }

    /**
     * Resolves which region contains the given coordinates; the result is delivered on the main
     * thread.
     */
    void loadGpsRegion(Double latitude, Double longitude, final OnLoadCallback<DCRegionModel> callback) {
        DisposableObserver<DCRegionModel> observer = apiClientRx.getGPSRegionRx(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCRegionModel>() {
                    @Override
                    public void onNext(DCRegionModel value) {
                        callback.onLoadSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "load gps region failed");
                        callback.onLoadFailed(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposable.add(observer);
    }
}
