/*
 * Lists the times for one weekday, with the weekday and each time kept as plain strings as Gson
 * reads them.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCDealTimeTableModel {
    @SerializedName("times")
    private List<String> times;
    @SerializedName("weekday")
    private String weekday;

    public List<String> getTimes() {
        return times;
    }

    public String getWeekday() {
        return weekday;
    }
}
