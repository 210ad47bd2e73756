/*
 * Loads a restaurant's menus, a single menu with its events, deals and reviews, an event by slug,
 * timeslots, menu search results, and review likes, each subscribed on the io scheduler and
 * observed on the Android main thread. Each request has its own observer class that turns the
 * response into a call on one of the callback interfaces declared at the bottom. Menus, the menu
 * map, event menus and the region are kept in public cache fields that the observers write and
 * loadMenus reads. Every subscription goes into the caller's CompositeDisposable, and searches
 * also keep their own handle so only the newest search stays live.
 */
package asia.diningcity.android.data;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCRegionCountryModel;
import asia.diningcity.android.model.DCTimeslotsModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.rest.EventApiClient;
import asia.diningcity.android.ui.menu.list.MenusCallback;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class MenuRepository
{

	public final App app;
	public final ApiClient apiClient;
	/**
	 * Event client created for the week period; loadEvent looks events up through it.
	 */
	public final EventApiClient weekSettings;

	/**
	 * Written by MenuBundleObserver each time a single menu arrives.
	 */
	public DCMenuModel cachedMenu;
	/**
	 * Together with cachedMenuMap and cachedEventMenus, filled by MenuMergeObserver; a non-empty
	 * cachedMenus lets loadMenus skip the network.
	 */
	public List cachedMenus;
	public Map cachedMenuMap;
	public List cachedEventMenus;

	/**
	 * Its VAT description is what MenusCallback receives.
	 */
	public DCRegionCountryModel cachedRegion;
	/**
	 * Written by searchMenus on each call.
	 */
	public String lastQuery;
	/**
	 * Subscription of the most recent search, replaced on each searchMenus call.
	 */
	public Disposable searchDisposable;

	public CompositeDisposable disposables;

	public MenuRepository(App app, CompositeDisposable disposables)
	{
		this.app = app;
		this.disposables = disposables;
		this.apiClient = ApiClient.getInstance(app);
		this.weekSettings = EventApiClient.getInstance(app, EventApiClient.Period.week.id());
	}

	/**
	 * The callback fires only after EventLookupObserver has had the booking manager initialise the
	 * project for this slug, or at once with the error message on failure.
	 */
	public final void loadEvent(String slug, EventCallback callback)
	{
		DisposableObserver disposable = (DisposableObserver) weekSettings.getEvents(slug)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new EventLookupObserver(this, slug, callback));
		disposables.add(disposable);
	}

	public final void loadMenu(Integer restaurantId, Integer menuId, MenuCallback callback)
	{
		// prepareRequest runs before each of the four calls, and each call reads apiClient.headers
		// and params as the prepareRequest before it left them.
		apiClient.prepareRequest();
		Observable menuSingle = apiClient.apiService.getMenuRx(restaurantId, menuId, apiClient.headers, apiClient.params);
		apiClient.prepareRequest();
		Observable menuEventsSingle = apiClient.apiService.getMenuEventsRx(restaurantId, menuId, apiClient.headers, apiClient.params);
		apiClient.prepareRequest();
		Observable menuDealsSingle = apiClient.apiService.getMenuDealsRx(restaurantId, menuId, apiClient.headers, apiClient.params);
		apiClient.prepareRequest();
		Observable menuReviewsSingle = apiClient.apiService.getMenuReviewsRx(restaurantId, menuId, apiClient.headers, apiClient.params);

		// mergeArray subscribes to all four at once and interleaves their emissions, so arrival
		// order is not fixed; MenuBundleObserver sorts them by type and reports once all have
		// completed.
		Observable mergedSingle = Observable.mergeArray(menuSingle, menuEventsSingle, menuDealsSingle, menuReviewsSingle);

		DisposableObserver disposable = (DisposableObserver) mergedSingle.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new MenuBundleObserver(this, callback));
		disposables.add(disposable);
	}

	public final void loadMenus(Integer restaurantId, String regionId, MenusCallback callback)
	{
		// Cached menus answer at once, synchronously on the calling thread, with whatever map,
		// event menus and region were cached alongside them.
		if (cachedMenus != null && !cachedMenus.isEmpty()) {
			DCRegionCountryModel region = cachedRegion;
			callback.onMenusLoaded(cachedMenus, cachedMenuMap, cachedEventMenus, region == null ? null : region.getVatDesc(), null);
			return;
		}

		apiClient.prepareRequest();
		Observable popularMenus = apiClient.apiService.getPopularMenusRx(restaurantId, apiClient.headers, apiClient.params);
		apiClient.prepareRequest();
		Observable senseMenus = apiClient.apiService.getRestaurantMenusRx(restaurantId, apiClient.headers, apiClient.params);
		Observable senseEvents = apiClient.getRestaurantEvents(restaurantId, Boolean.FALSE);
		apiClient.prepareRequest();
		Observable regionCountry = apiClient.apiService.getRegionCountryRx(regionId, apiClient.headers, apiClient.params);

		// If any of the four fails, the merged stream errors and MenuMergeObserver reports only
		// the message, though responses already received stay cached.
		Observable mergedSingle = Observable.mergeArray(popularMenus, senseMenus, senseEvents, regionCountry);
		DisposableObserver disposable = (DisposableObserver) mergedSingle.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new MenuMergeObserver(this, callback));
		disposables.add(disposable);
	}

	public final void loadTimeslots(Integer candidateId, TimeslotsCallback callback)
	{
		apiClient.prepareRequest();
		// Timeslots set Accept-version to 2 and pass headers only, no params.
		apiClient.headers.put("Accept-version", 2);
		DisposableObserver disposable = (DisposableObserver) apiClient.apiService.getAvailableTimeSlotsRx(candidateId, apiClient.headers)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new TimeslotsObserver(this, callback));
		disposables.add(disposable);
	}

	public final void searchMenus(Integer restaurantId, String query, SearchCallback callback)
	{
		// The earlier search is disposed whenever a new one starts, so a late answer to an older
		// query can't replace this one's results.
		if (searchDisposable != null) {
			// delete takes the old search out of the container without disposing it, so it is
			// disposed on the next line, and finished searches don't pile up in the container.
			disposables.delete(searchDisposable);
			searchDisposable.dispose();
		}
		lastQuery = query;

		apiClient.prepareRequest();
		// A null query is sent as an empty string.
		apiClient.params.put("q", query == null ? "" : query);
		Observable searchMenu = apiClient.apiService.searchMenu(restaurantId, apiClient.headers, apiClient.params);
		// The new subscription is kept so the next search can dispose it.
		searchDisposable = (Disposable) searchMenu.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new SearchMenuObserver(callback));
		disposables.add(searchDisposable);
	}

	/**
	 * The callback is reached only on a true status or on error; see LikeReviewObserver.
	 */
	public final void likeReview(Integer reviewId, LikeCallback callback)
	{
		DisposableObserver likeDisposable = (DisposableObserver) apiClient.likeReview(reviewId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new LikeReviewObserver(callback));
		disposables.add(likeDisposable);
	}

	/**
	 * On success err is null, and a list is null when its response was empty or never arrived; on
	 * error every other argument is null.
	 */
	public interface MenuCallback
	{
		void onMenuLoaded(DCMenuModel menu, List eventMenus, List dealItems, List reviews, String err);
	}

	/**
	 * On error isLiked is null; on success err is null.
	 */
	public interface LikeCallback
	{
		void onLikeResult(String err, Boolean isLiked);
	}

	/**
	 * The event is null whenever err is set.
	 */
	public interface EventCallback
	{
		void onEventLoaded(DCEventModel eventData, String err);
	}

	public interface SearchCallback
	{
		void onSearchLoaded(String err, List results);
	}

	public interface EmptyCallback
	{
	}

	/**
	 * On success err is null; on error the timeslot model is null.
	 */
	public interface TimeslotsCallback
	{
		void onTimeslotsLoaded(DCTimeslotsModel timeslot, String err);
	}
}
