/*
 * Numbers nine parent screen kinds 0 to 8 in declaration order, with none at 0; id() and fromId
 * convert between constant and int, and any unknown int, such as 9, resolves to none.
 */
package asia.diningcity.android.global;

public enum  DCParentScreenType {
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

    DCParentScreenType(int value){
        mValue = value;
    }

    public int id() {
        return mValue;
    }

    public static DCParentScreenType fromId(int value){
        for (DCParentScreenType type : values()){
            if (type.mValue == value){
                return type;
            }
        }

        return none;
    }
}
