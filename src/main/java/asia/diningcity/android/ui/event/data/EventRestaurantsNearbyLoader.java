/*
 * EventRestaurantsLoader subclass that only passes its data source to the parent.
 */
package asia.diningcity.android.ui.event.data;

public final class EventRestaurantsNearbyLoader extends EventRestaurantsLoader {
	public EventRestaurantsNearbyLoader(EventRestaurantLoader dataSource) {
		super(dataSource);
	}
}
