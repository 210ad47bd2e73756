/*
 * EventRestaurantsLoader subclass that only passes its data source to the parent.
 */
package asia.diningcity.android.ui.event.data;

public class EventRestaurantsSortedLoader  extends EventRestaurantsLoader {
	public EventRestaurantsSortedLoader(EventRestaurantLoader dataSource) {
		super(dataSource);
	}
}
