/*
 * Saved list kinds with integer codes, where 0 is favourites and 1 is wish list.
 */
package app.enums;

public enum SavedListType {
    favorite(0),
    wishList(1);

    private int mValue;

    SavedListType(int mValue) {
        this.mValue = mValue;
    }

    public static SavedListType fromId(int id) {
        for (SavedListType value : SavedListType.values()) {
            if (value.mValue == id) {
                return value;
            }
        }
        // Any other code, such as 2 or -1, maps to `favorite`.
        return favorite;
    }

    public int id() {
        return mValue;
    }

}
