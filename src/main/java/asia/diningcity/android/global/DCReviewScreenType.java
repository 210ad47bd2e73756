/*
 * Pairs each review screen type with an integer id. fromId(2) returns detail, and any id other
 * than 1 or 2 falls back to list.
 */
package asia.diningcity.android.global;

public enum DCReviewScreenType {
    list(1),
    detail(2);

    private int mValue;

    DCReviewScreenType(int value) {
        this.mValue = value;
    }

    public int id() {
        return mValue;
    }

    public static DCReviewScreenType fromId(int id) {
        for(DCReviewScreenType type: DCReviewScreenType.values())
            if(type.mValue == id)
                return type;
        return DCReviewScreenType.list;
    }
}
