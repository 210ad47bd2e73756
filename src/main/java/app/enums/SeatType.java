/*
 * Seat picker kinds coded 0 to 2, with lookup by exact integer.
 */
package app.enums;

public enum SeatType {
    timeSlots(0),
    seats(1),
    childrenSeats(2);

    private int mValue;

    SeatType(int mValue) {
        this.mValue = mValue;
    }

    public static SeatType fromId(int id) {
        for (SeatType value : SeatType.values()) {
            if (value.mValue == id) {
                return value;
            }
        }
        // Unmatched codes fall back to `timeSlots`, code 0.
        return timeSlots;
    }

    public int id() {
        return mValue;
    }

}
