/*
 * Numbers eleven filter screen kinds 0 to 10, each id equal to its declaration position; fromId
 * maps an int back to its constant.
 */
package asia.diningcity.android.global;

public enum  DCFilterScreenType {
    none(0),
    filter(1),
    cuisine(2),
    location(3),
    tag(4),
    searchHistory(5),
    landmark(6),
    sorting(7),
    date(8),
    seats(9),
    meal(10);

    private int mValue;

    DCFilterScreenType(int value) {
        mValue = value;
    }

    public int id(){
        return mValue;
    }

    public static DCFilterScreenType fromId(int value){
        for (DCFilterScreenType type : values()){
            if (type.mValue == value){
                return type;
            }
        }

        // Unmatched ids give filter (1), not none (0), so fromId(42) returns filter.
        return filter;
    }
}
