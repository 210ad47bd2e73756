/*
 * Identifies tabs by int ids 0 to 4, which equal their ordinals.
 */
package app.enums;

public enum TabType {
    home(0),
    feed(1),
    browse(2),
    deals(3),
    me(4);

    private int mValue;

    TabType(int i) {
        mValue = i;
    }

    /**
     * Unknown ids return home, e.g. 7 gives home.
     */
    public static TabType fromId(int i) {
        for (TabType tabType : values()) {
            if (tabType.mValue == i) {
                return tabType;
            }
        }
        return home;
    }

    public int id() {
        return mValue;
    }
}
