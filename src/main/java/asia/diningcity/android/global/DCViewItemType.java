/*
 * Gives each list item kind a distinct integer id from 0 to 4, so fromId(id()) returns the same
 * constant. An unknown id falls back to banner.
 */
package asia.diningcity.android.global;

public enum  DCViewItemType {
    banner(0),
    item(1),
    loadMoreView(2),
    advertisement(3),
    noResultsView(4);

    private int mValue;

    DCViewItemType(int value) {
        this.mValue = value;
    }

    public int id() {
        return mValue;
    }

    public static DCViewItemType fromId(int id) {
        for (DCViewItemType dcViewItemType : DCViewItemType.values())
            if (dcViewItemType.id() == id)
                return dcViewItemType;
        return DCViewItemType.banner;
    }
}
