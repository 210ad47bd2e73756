/*
 * Runs the restaurant search for an event collection. loadRestaurants unpacks an
 * EventRestaurantsQuery and turns optional map bounds into a corner map. It calls the client's
 * collection search on an io thread and delivers the response on the main thread to the given
 * PageListener through RestaurantsResponseObserver. Each subscription is added to the
 * CompositeDisposable passed in, which EventRestaurantAdsPage also uses.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.App;
import asia.diningcity.android.data.MapBounds;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.ApiClient2;
import asia.diningcity.android.vm.page.PageListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class EventRestaurantLoader {

  /**
   * Owned by whoever constructs the loader; disposing it cancels the requests this loader and the
   * ads page added to it.
   */
  public final CompositeDisposable disposables;

  public final ApiClient apiClient;

  public EventRestaurantLoader(App app, CompositeDisposable disposables) {
    this.disposables = disposables;
    ApiClient2.getInstance(app);
    apiClient = ApiClient.getInstance(app);
  }

  public final void loadRestaurants(EventRestaurantsQuery query, PageListener listener) {
    String collectionId = query.regionId;
    String eventId = query.districtId;
    String city = query.collectionId;
    String date = query.cuisineId;
    Integer seats = query.priceLevel;
    String mealType = query.sortField;
    String mealGroupName = query.sortOrder;
    String orderBy = query.searchText;
    Double latitude = query.latitude;
    Double longitude = query.longitude;
    List timeFilters = query.timeFilters;
    List cuisineFilters = query.cuisineFilters;
    List seatFilters = query.seatFilters;
    List dateFilters = query.dateFilters;
    List tagFilters = query.tagFilters;
    String searchWord = query.keyword;
    // Stays null when the query has no bounds, and null is then passed to the search.
    HashMap geoBounds = null;
    MapBounds extraParams = query.extraParams;
    if(extraParams != null) {
      // Corners come from the north-east and south-west points. For NE (31.3, 121.6) and SW (31.1,
      // 121.3), the top-left is (31.3, 121.3) and the bottom-right is (31.1, 121.6).
      geoBounds = new HashMap();
      geoBounds.put("top_left_lat", extraParams.getNortheastLat());
      geoBounds.put("top_left_lng", extraParams.getSouthwestLng());
      geoBounds.put("bottom_right_lat", extraParams.getSouthwestLat());
      geoBounds.put("bottom_right_lng", extraParams.getNortheastLng());
    }

    Integer page = query.page;
    Integer pageSize = query.pageSize;
    DisposableObserver observer = (DisposableObserver) apiClient.searchCollectionItems(collectionId, eventId, city, date, seats,
        mealType, mealGroupName, orderBy, latitude, longitude, timeFilters, cuisineFilters, seatFilters,
        dateFilters, tagFilters, searchWord, geoBounds, page, pageSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new RestaurantsResponseObserver(listener));

    disposables.add(observer);
  }

}
