/*
 * Common view of a restaurant: its id, its name and its map position.
 */
package asia.diningcity.android.model;

import asia.diningcity.android.data.MapPosition;

public interface RestaurantModel {

    Integer getId();

    String getName();

    MapPosition getPosition();

}
