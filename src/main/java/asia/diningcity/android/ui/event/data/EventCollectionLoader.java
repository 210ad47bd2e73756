/*
 * Page loader for event collections. fetchPage builds a callback bound to the request and this
 * loader, then chooses between two API calls on the ApiClient of the given EventRestaurantLoader.
 * The Rx request runs on the io scheduler and delivers on the Android main thread. Its observer is
 * added to the data source's disposables, so it is tracked together with that source's other
 * subscriptions.
 */
package asia.diningcity.android.ui.event.data;

import app.enums.AppState;

import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.vm.page.PageRequest;
import asia.diningcity.android.vm.page.PageViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public final class EventCollectionLoader extends PageViewModel<EventCollectionQuery, EventCollectionResult> {

	public final String regionKeyword;
	public final EventRestaurantLoader dataSource;

	public EventCollectionLoader(EventRestaurantLoader dataSource) {
		this.dataSource = dataSource;
		DCRegionModel region = AppState.region;
		// The literal "shanghai" is used when no region or region keyword exists at construction,
		// and the value stays fixed for the loader's life.
		regionKeyword = region != null && region.getKeyword() != null ? region.getKeyword() : "shanghai";
	}

	@Override
	public final void fetchPage(PageRequest state) {
		EventCollectionCallback callback = new EventCollectionCallback(state, this);
		EventCollectionQuery query = (EventCollectionQuery) state.query;
		String collectionId = query.collectionId;
		EventRestaurantLoader dataSource = this.dataSource;
		// A given collection id loads that single collection, otherwise all collections are loaded
		if(collectionId != null && collectionId.length() != 0) {
			String region = query.region;
			String project = query.project;
			String id = query.collectionId;
			ApiClient apiClient = dataSource.apiClient;
			// prepareRequest is called before headers and params are read, so the call sends the
			// values it leaves in those maps.
			apiClient.prepareRequest();
			HashMap headers = apiClient.headers;
			HashMap params = apiClient.params;
			DisposableObserver observer = (DisposableObserver) apiClient.apiService.getEventCollectionRx(project, region, id, headers, params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith(new SingleEventCollectionObserver(callback));
			dataSource.disposables.add(observer);
		} else {
			String region = query.region;
			String project = query.project;
			ApiClient apiClient = dataSource.apiClient;
			apiClient.prepareRequest();
			HashMap headers = apiClient.headers;
			HashMap params = apiClient.params;
			DisposableObserver observer = (DisposableObserver) apiClient.apiService.getEventCollectionsRx(project, region, headers, params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith(new EventCollectionListObserver(callback));
			dataSource.disposables.add(observer);
		}
	}
}
