/*
 * Pairs each time slot adapter mode with an integer id from 0 to 2. fromId returns the matching
 * constant and falls back to timeSlots for any other id, such as 3.
 */
package asia.diningcity.android.global;

public enum DCTimeSlotAdapterType {
    timeSlots(0),
    seats(1),
    childrenSeats(2);

    private int mValue;

    DCTimeSlotAdapterType(int value) {
        this.mValue = value;
    }

    public int id() {
        return mValue;
    }

    public static DCTimeSlotAdapterType fromId(int id) {
        for(DCTimeSlotAdapterType type: DCTimeSlotAdapterType.values())
            if(type.mValue == id)
                return type;
        return timeSlots;
    }
}
