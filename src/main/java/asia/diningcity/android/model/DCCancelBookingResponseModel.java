package asia.diningcity.android.model;

import S4.b;

public class DCCancelBookingResponseModel {
    @b("key")
    private String key;
    @b("message")
    private String message;
    @b("reservation")
    private DCReservationModel reservation;
    @b("status")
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
