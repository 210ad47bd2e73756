/*
 * Holds the integer list under "available" for a time slot, read by Gson. It is null when the
 * reply has no such key.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCTimeSlotSeatModel {
    @SerializedName("available")
    private List<Integer> available;

    public List<Integer> getAvailable() {
        return available;
    }
}
