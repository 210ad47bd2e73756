package asia.diningcity.android.model;

import S4.b;

public class DCBookingResponseModel {
    @b("book")
    private DCReservationModel book;
    @b("key")
    private String key;
    @b("message")
    private String message;
    @b("status")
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
