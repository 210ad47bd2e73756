/*
 * Groups the DCTimeslotNewModel entries listed under "time_slots" with the date they belong to.
 * The list stays null, not empty, when the key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCTimeslotsModel {
    private String date;
    @SerializedName("time_slots")
    private List<DCTimeslotNewModel> timeSlots;

    public String getDate() {
        return date;
    }

    public List<DCTimeslotNewModel> getTimeSlots() {
        return timeSlots;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTimeSlots(List<DCTimeslotNewModel> timeSlots) {
        this.timeSlots = timeSlots;
    }
}
