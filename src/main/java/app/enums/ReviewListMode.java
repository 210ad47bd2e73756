/*
 * Review list modes with integer codes 0 to 2, looked up by exact code.
 */
package app.enums;

public enum ReviewListMode {
    shortList(0),
    fullList(1),
    dishReviewsFullList(2);

    private int mValue;

    ReviewListMode(int mValue) {
        this.mValue = mValue;
    }

    public static ReviewListMode fromId(int id) {
        for (ReviewListMode value : ReviewListMode.values()) {
            if (value.mValue == id) {
                return value;
            }
        }
        // Unknown codes give `fullList`, not `shortList`, whose code is 0.
        return fullList;
    }

    public int id() {
        return mValue;
    }
}
