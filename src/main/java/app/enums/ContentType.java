/*
 * Gives each content section a fixed int id from 1 to 7.
 */
package app.enums;

public enum ContentType {
    detail(1),
    review(2),
    photo(3),
    menu(4),
    deal(5),
    event(6),
    chef(7);

    private int mValue;

    ContentType(int i) {
        mValue = i;
    }

    /**
     * Ids outside 1..7, such as 0, return detail, so they cannot be told apart from 1.
     */
    public static ContentType fromId(int i) {
        for (ContentType contentType : values()) {
            if (contentType.mValue == i) {
                return contentType;
            }
        }
        return detail;
    }

    public int id() {
        return mValue;
    }
}
