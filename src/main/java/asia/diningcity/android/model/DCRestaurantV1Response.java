/*
 * Wraps one DCRestaurantV1Model read from the JSON key "restaurant". The field stays null unless
 * that key or setRestaurant() supplies it.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCRestaurantV1Response {

    @SerializedName("restaurant")
    private DCRestaurantV1Model restaurant;

    public DCRestaurantV1Model getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(DCRestaurantV1Model restaurant) {
        this.restaurant = restaurant;
    }
}
