/*
 * Wraps the list of regions that Gson reads from the JSON cities key; the list is null when that
 * key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCRegionResponse {

    @SerializedName("cities")
    List<DCRegionModel> cities;

    public List<DCRegionModel> getCities() {
        return cities;
    }

    public void setCities(List<DCRegionModel> cities) {
        this.cities = cities;
    }
}
