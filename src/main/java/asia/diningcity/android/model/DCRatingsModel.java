/*
 * Holds four average scores that Gson fills from snake_case JSON keys such as ratings_avg;
 * Lombok's @Setter adds the setters while the getters are written by hand.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;

@Setter
public class DCRatingsModel {

    /**
     * A missing key leaves 0.0 rather than null, since every field here is a primitive double.
     */
    @SerializedName("atmosphere_avg")
    private double atmosphereAvg;
    @SerializedName("cuisine_avg")
    private double cuisineAvg;
    @SerializedName("ratings_avg")
    private double ratingsAvg;
    @SerializedName("service_avg")
    private double serviceAvg;

    public double getAtmosphereAvg() {
        return atmosphereAvg;
    }

    public double getCuisineAvg() {
        return cuisineAvg;
    }

    public double getRatingsAvg() {
        return ratingsAvg;
    }

    public double getServiceAvg() {
        return serviceAvg;
    }
}
