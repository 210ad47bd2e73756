package asia.diningcity.android.model;


/**
 * Envelope whose body nests a single restaurant under the "restaurant" key.
 */
public class DCRestaurantV1Response {

    @S4.b("restaurant")
    private DCRestaurantV1Model restaurant;

    public DCRestaurantV1Model getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(DCRestaurantV1Model restaurant) {
        this.restaurant = restaurant;
    }
}
