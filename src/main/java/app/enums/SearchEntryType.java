/*
 * Search entry kinds numbered 0 to 10 in declaration order; `fromId` finds the constant with an
 * equal code.
 */
package app.enums;

public enum SearchEntryType {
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

    SearchEntryType(int mValue) {
        this.mValue = mValue;
    }

    public static SearchEntryType fromId(int id) {
        for (SearchEntryType value : SearchEntryType.values()) {
            if (value.mValue == id) {
                return value;
            }
        }
        // Unknown codes give `filter` (1), not `none` (0); for example, `fromId(11)` returns
        // `filter`.
        return filter;
    }

    public int id() {
        return mValue;
    }
}
