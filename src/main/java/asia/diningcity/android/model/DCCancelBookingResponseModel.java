/*
 * Holds the server's reply to a cancellation, with a status flag, key, message and the reservation
 * it refers to. Each field stays null when its key is missing from the JSON.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCCancelBookingResponseModel {
    @SerializedName("key")
    private String key;
    @SerializedName("message")
    private String message;
    @SerializedName("reservation")
    private DCReservationModel reservation;
    @SerializedName("status")
    private Boolean status;

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public DCReservationModel getReservation() {
        return reservation;
    }

    public Boolean getStatus() {
        return status;
    }
}
