package asia.diningcity.android.model;

import S4.b;

/**
 * Envelope whose body nests a single restaurant under the "restaurant" key.
 */
public class DCRestaurantV1Response {

    @b("restaurant")
    private DCRestaurantV1Model restaurant;

    public DCRestaurantV1Model getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(DCRestaurantV1Model restaurant) {
        this.restaurant = restaurant;
    }
}
