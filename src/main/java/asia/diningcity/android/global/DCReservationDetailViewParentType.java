/*
 * Numbers six parent view kinds 0 to 5, with none at 0; id() and fromId convert between constant
 * and int, and any unknown int, such as 6 or -1, resolves to none.
 */
package asia.diningcity.android.global;

public enum DCReservationDetailViewParentType {
    none(0),
    dealReservation(1),
    restaurantReservation(2),
    eventReservation(3),
    listReservations(4),
    homeBookingShortcuts(5);

    private int mValue;

    DCReservationDetailViewParentType(int value) {
        this.mValue = value;
    }

    public int id() {
        return mValue;
    }

    public static  DCReservationDetailViewParentType fromId(int value){
        for (DCReservationDetailViewParentType type : values()){
            if (type.mValue == value){
                return type;
            }
        }

        return none;
    }
}
