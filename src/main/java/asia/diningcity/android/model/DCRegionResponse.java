package asia.diningcity.android.model;

import S4.b;

import java.util.List;

public class DCRegionResponse {

    @b("cities")
    List<DCRegionModel> cities;

    /**
     * Returns the held list, not a copy; null until set.
     */
    public List<DCRegionModel> getCities() {
        return cities;
    }

    public void setCities(List<DCRegionModel> cities) {
        this.cities = cities;
    }
}
