/*
 * Tabs of the order list, each carrying the string sent to the repository as the order filter.
 */
package asia.diningcity.android.ui.order.viewmodels;

public enum DCOrdersTabType {
    all("all"),
    available("available"),
    unpaid("unpaid"),
    refunds("refunds");

    private String mValue;

    DCOrdersTabType(String value) {mValue = value;}

    public String id() { return mValue; }

    /**
     * Matches regardless of case. A null or unknown id falls back to all; for example, "UNPAID"
     * gives unpaid and "x" gives all.
     */
    public static DCOrdersTabType fromId(String id) {
        DCOrdersTabType[] types = DCOrdersTabType.values();
        for (DCOrdersTabType t : types) {
            if (t.id().equalsIgnoreCase(id)) {
                return t;
            }
        }
        return all;
    }
}
