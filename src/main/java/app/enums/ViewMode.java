/*
 * Defines two view modes with int ids 1 and 2.
 */
package app.enums;

public enum ViewMode {
    list(1),
    detail(2);

    private int mValue;

    ViewMode(int i) {
        mValue = i;
    }

    /**
     * Any other id, including 0, returns list.
     */
    public static ViewMode fromId(int i) {
        for (ViewMode viewMode : values()) {
            if (viewMode.mValue == i) {
                return viewMode;
            }
        }
        return list;
    }

    public int id() {
        return mValue;
    }
}
