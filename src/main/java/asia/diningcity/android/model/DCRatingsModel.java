package asia.diningcity.android.model;

import S4.b;

import lombok.Setter;

/**
 * Only setters are generated here and the getters are written out. All four averages are primitive
 * double, so a value that was never set reads as 0.0.
 */
@Setter
public class DCRatingsModel {

    @b("atmosphere_avg")
    private double atmosphereAvg;
    @b("cuisine_avg")
    private double cuisineAvg;
    @b("ratings_avg")
    private double ratingsAvg;
    @b("service_avg")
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
