/*
 * Outcomes of a booking attempt, each with a snake_case id; `fromId` maps ids back ignoring case.
 */
package app.enums;

public enum BookingResult {
    invalidSeatNumber("invalid_seat_number"),
    invalidAvailableTimes("invalid_available_times"),
    bookSuccess("book_success"),
    bookUpdateSuccess("book_update_success");

    private String mValue;

    BookingResult(String mValue) {
        this.mValue = mValue;
    }

    public static BookingResult fromId(String id) {
        for (BookingResult value : BookingResult.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Unknown or null ids are treated as the `invalidSeatNumber` failure rather than as a
        // success.
        return invalidSeatNumber;
    }

    public String id() {
        return mValue;
    }
}
