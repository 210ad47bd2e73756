/*
 * EventRestaurantsLoader subclass that only passes its data source to the parent.
 */
package asia.diningcity.android.ui.event.data;

public final class EventRestaurantsDefaultLoader extends EventRestaurantsLoader {
	public EventRestaurantsDefaultLoader(EventRestaurantLoader dataSource) {
		super(dataSource);
	}
}
