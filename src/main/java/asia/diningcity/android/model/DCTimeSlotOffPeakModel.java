/*
 * Holds one off-peak offer of a time slot: its id, its discount as text and a seat count. Gson
 * fills each field from its key and leaves it null when that key is missing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCTimeSlotOffPeakModel {
    @SerializedName("discount")
    private String discount;
    @SerializedName("id")
    private Integer id;
    @SerializedName("seats")
    private Integer seats;

    public String getDiscount() {
        return discount;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSeats() {
        return seats;
    }
}
