/*
 * Marks one date string as available or not; available is a primitive, so a missing key reads as
 * false.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCRestaurantDiningDateModel {
    @SerializedName("available")
    private boolean available;
    @SerializedName("date")
    public String date;

    public boolean getAvailable() {
        return available;
    }
}
