/*
 * Holds one date's bookable time slots as Gson reads them, with the date kept as a string and a
 * selected flag that is null when absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCAvailabilityModel {
    @SerializedName("date")
    private String date;
    @SerializedName("selected")
    private Boolean selected;
    @SerializedName("times")
    private List<DCTimeSlotModel> times;

    public String getDate() {
        return date;
    }

    public Boolean getSelected() {
        return selected;
    }

    public List<DCTimeSlotModel> getTimes() {
        return times;
    }
}
