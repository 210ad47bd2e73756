package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCTimeSlotSeatModel {
    @b("available")
    private List<Integer> available;

    public List<Integer> getAvailable() {
        return available;
    }
}
