package asia.diningcity.android.model;

import S4.b;

import java.util.List;

public class DCAvailabilityModelResponse {

    /**
     * Pairs with the "data" key. The list stays null, not empty, until it is set.
     */
    @b("data")
    private List<DCAvailabilityModel> availabilities = null;

    public List<DCAvailabilityModel> getAvailabilities() {
        return availabilities;
    }

    public void setAvailabilities(List<DCAvailabilityModel> availabilities) {
        this.availabilities = availabilities;
    }

}
