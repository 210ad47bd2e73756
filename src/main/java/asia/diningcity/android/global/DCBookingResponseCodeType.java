package asia.diningcity.android.global;

/** Result keys of a booking response. */
public enum DCBookingResponseCodeType {
    bookSuccess("book_success"),
    bookUpdateSuccess("book_update_success"),
    invalidAvailableTimes("invalid_available_times"),
    invalidSeatNumber("invalid_seat_number");

    private final String mValue;

    DCBookingResponseCodeType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }
}
