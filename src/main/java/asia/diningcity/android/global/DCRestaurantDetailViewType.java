/*
 * Maps each restaurant detail view type to a fixed integer id and back. fromId scans values() for
 * a matching id and falls back to detail, so an unknown id such as 0 or 99 yields detail.
 */
package asia.diningcity.android.global;

public enum DCRestaurantDetailViewType {
    detail(1),
    review(2),
    photo(3),
    menu(4),
    deal(5),
    event(6),
    chef(7);

    private int mValue;

    DCRestaurantDetailViewType(int value) {
        this.mValue = value;
    }

    public int id() {
        return mValue;
    }

    public static DCRestaurantDetailViewType fromId(int id) {
        for(DCRestaurantDetailViewType type: DCRestaurantDetailViewType.values())
            if(type.mValue == id)
                return type;
        return DCRestaurantDetailViewType.detail;
    }
}
