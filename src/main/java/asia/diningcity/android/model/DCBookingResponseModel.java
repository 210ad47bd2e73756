/*
 * Holds the server's reply to a booking: a status flag, a message, a key and the booked
 * reservation. Status is a boxed Boolean, so a missing key gives null, not false.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCBookingResponseModel {
    @SerializedName("book")
    private DCReservationModel book;
    @SerializedName("key")
    private String key;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private Boolean status;

    public DCReservationModel getBook() {
        return book;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
