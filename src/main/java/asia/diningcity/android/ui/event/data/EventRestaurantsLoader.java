/*
 * Page loader for event restaurants that delegates each fetch to
 * EventRestaurantLoader.loadRestaurants. The callback is bound to this loader and the request, so
 * the result returns to the right page. fetchPage is final, so subclasses cannot change this path.
 */
package asia.diningcity.android.ui.event.data;

import asia.diningcity.android.ui.common.restaurant.ListState;
import asia.diningcity.android.vm.page.PageRequest;
import asia.diningcity.android.vm.page.PageViewModel;

public class EventRestaurantsLoader extends PageViewModel<EventRestaurantsQuery, ListState> {

	public final EventRestaurantLoader dataSource;

	public EventRestaurantsLoader(EventRestaurantLoader dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public final void fetchPage(PageRequest state) {
		EventRestaurantsQuery query = (EventRestaurantsQuery) state.query;
		EventRestaurantsCallback callback = new EventRestaurantsCallback(this, state);
		dataSource.loadRestaurants(query, callback);
	}
}
