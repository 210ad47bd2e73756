/*
 * Gives the reservation flows int ids 0 to 5, with none as id 0.
 */
package app.enums;

public enum ReservationAction {
    none(0),
    dealReservation(1),
    restaurantReservation(2),
    eventReservation(3),
    listReservations(4),
    homeBookingShortcuts(5);

    private int mValue;

    ReservationAction(int i) {
        mValue = i;
    }

    /**
     * Any id outside 0..5 returns none, so it reads the same as 0.
     */
    public static ReservationAction fromId(int i) {
        for (ReservationAction reservationAction : values()) {
            if (reservationAction.mValue == i) {
                return reservationAction;
            }
        }
        return none;
    }

    public int id() {
        return mValue;
    }
}
