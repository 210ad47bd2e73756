package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCAvailabilityModel {
    @b("date")
    private String date;
    @b("selected")
    private Boolean selected;
    @b("times")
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
