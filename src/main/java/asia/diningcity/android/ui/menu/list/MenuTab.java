/*
 * Tabs of the menu list; value() gives each tab's RecyclerView view type.
 */
package asia.diningcity.android.ui.menu.list;

public enum MenuTab {
    popular(0), all(1), event(2);

    private int mValue;
    private MenuTab(int value) {
        mValue = value;
    }
    public int value() {
        return mValue;
    }
}
