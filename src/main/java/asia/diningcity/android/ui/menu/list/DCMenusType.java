/*
 * Section kinds of DCMenusItemAdapter; value() is each one's fixed view-type int.
 */
package asia.diningcity.android.ui.menu.list;

public enum DCMenusType {
    popular(0),
    all(1),
    event(2);

    private int mValue;
    DCMenusType(int value) {
        this.mValue = value;
    }

    public int value() { return mValue; }
}
