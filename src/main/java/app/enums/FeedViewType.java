/*
 * Feed row kinds with integer codes 0 to 4; `fromId` scans the constants for an equal code, and
 * `id` returns it.
 */
package app.enums;

public enum FeedViewType {
    banner(0),
    item(1),
    loadMoreView(2),
    advertisement(3),
    noResultsView(4);

    private int mValue;

    FeedViewType(int mValue) {
        this.mValue = mValue;
    }

    public static FeedViewType fromId(int id) {
        for (FeedViewType value : FeedViewType.values()) {
            if (value.mValue == id) {
                return value;
            }
        }
        // Codes outside 0 to 4, such as 7, come back as `banner`.
        return banner;
    }

    public int id() {
        return mValue;
    }
}
