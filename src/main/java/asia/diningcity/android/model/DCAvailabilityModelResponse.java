/*
 * Gson wrapper that maps the JSON data array to a list of availabilities; the list stays null, not
 * empty, when data is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCAvailabilityModelResponse {

    @SerializedName("data")
    private List<DCAvailabilityModel> availabilities = null;

    public List<DCAvailabilityModel> getAvailabilities() {
        return availabilities;
    }

    public void setAvailabilities(List<DCAvailabilityModel> availabilities) {
        this.availabilities = availabilities;
    }

}
