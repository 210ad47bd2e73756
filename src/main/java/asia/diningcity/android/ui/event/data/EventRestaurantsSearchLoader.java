/*
 * EventRestaurantsLoader subclass that only passes its data source to the parent.
 */
package asia.diningcity.android.ui.event.data;

public final class EventRestaurantsSearchLoader extends EventRestaurantsLoader {
	public EventRestaurantsSearchLoader(EventRestaurantLoader dataSource) {
		super(dataSource);
	}
}
