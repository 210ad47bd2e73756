package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCDealTimeTableModel {
    @b("times")
    private List<String> times;
    @b("weekday")
    private String weekday;

    public List<String> getTimes() {
        return times;
    }

    public String getWeekday() {
        return weekday;
    }
}
