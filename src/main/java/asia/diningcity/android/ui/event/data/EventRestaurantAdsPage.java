/*
 * Loads the advertised restaurants for an event page. fetchPage reads the request's
 * EventRestaurantsQuery and rebuilds the loader's ApiClient parameter map from the fields that are
 * set. It then calls the event ads endpoint on an io thread and delivers the result on the main
 * thread through EventAdsCallback, which reports back to this page. The subscription goes into the
 * loader's CompositeDisposable, so it is released along with the loader's other requests.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.common.restaurant.RestaurantAdsState;
import asia.diningcity.android.vm.page.PageRequest;
import asia.diningcity.android.vm.page.PageViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class EventRestaurantAdsPage extends PageViewModel<EventRestaurantsQuery, RestaurantAdsState> {

  public final EventRestaurantLoader loader;

  public EventRestaurantAdsPage(EventRestaurantLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void fetchPage(PageRequest request) {
    // The cast requires every request sent to this page to carry an EventRestaurantsQuery.
    EventRestaurantsQuery query = (EventRestaurantsQuery) request.query;
    EventAdsCallback callback = new EventAdsCallback(this, request);
    EventRestaurantLoader loader = this.loader;
    String eventId = query.districtId;
    String collectionId = query.regionId;
    String city = query.collectionId;
    String date = query.cuisineId;
    Integer seats = query.priceLevel;
    String searchWord = query.keyword;
    List timeFilters = query.timeFilters;
    List cuisineFilters = query.cuisineFilters;
    List seatFilters = query.seatFilters;
    List dateFilters = query.dateFilters;
    List tagFilters = query.tagFilters;
    String orderBy = query.searchText;
    String mealType = query.sortField;
    String mealGroupName = query.sortOrder;
    ApiClient apiClient = loader.apiClient;
    // Start from a clean parameter set and add only the filters that are set
    apiClient.resetParams();
    // city only has to be non-null, so an empty string is still sent; the string filters below are
    // skipped when empty.
    if (city != null) {
      apiClient.params.put("city", city);
    }
    if (date != null && !date.isEmpty()) {
      apiClient.params.put("date", date);
    }
    if (collectionId != null && !collectionId.isEmpty()) {
      apiClient.params.put("collection_id", collectionId);
    }
    if (searchWord != null && !searchWord.isEmpty()) {
      apiClient.params.put("search_word", searchWord);
    }
    // seats goes into the map as an Integer, not as a string.
    if (seats != null) {
      apiClient.params.put("seats", seats);
    }
    if (orderBy != null && !orderBy.isEmpty()) {
      apiClient.params.put("order_by", orderBy);
    }
    if (mealType != null && !mealType.isEmpty()) {
      apiClient.params.put("meal_type", mealType);
    }
    if (mealGroupName != null && !mealGroupName.isEmpty()) {
      apiClient.params.put("meal_group_name", mealGroupName);
    }
    // Headers and params are the client's own maps, read after the puts above, so the call sees
    // exactly the parameters just set.
    HashMap headers = apiClient.headers;
    HashMap params = apiClient.params;
    // subscribeWith returns the observer it was given, which is why this cast holds.
    EventAdsObserver observer = (EventAdsObserver) apiClient.apiService.getEventRestaurantAdsRx(eventId, headers, params,
        timeFilters, cuisineFilters, seatFilters, dateFilters, tagFilters)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new EventAdsObserver(callback));
    loader.disposables.add(observer);
  }

}
