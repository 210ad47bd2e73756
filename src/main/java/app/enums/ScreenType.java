/*
 * Identifies screens by int ids 0 to 8, with none as 0.
 */
package app.enums;

public enum ScreenType {
    none(0),
    dealScreen(1),
    restaurantScreen(2),
    eventRestaurant(3),
    reviewScreen(4),
    myReviewsScreen(5),
    bookingsScreen(6),
    bookingDetail(7),
    draftReviewsScreen(8);

    private int mValue;

    ScreenType(int i) {
        mValue = i;
    }

    /**
     * Any id outside 0..8 returns none, e.g. 9 gives none, the same as 0.
     */
    public static ScreenType fromId(int i) {
        for (ScreenType screenType : values()) {
            if (screenType.mValue == i) {
                return screenType;
            }
        }
        return none;
    }

    public int id() {
        return mValue;
    }
}
