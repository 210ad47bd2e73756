/*
 * Order-list filters, each holding the id string that is sent to the repository.
 */
package asia.diningcity.android.ui.order.viewmodels;

public enum OrderFilter {
    all("all"),
    available("available"),
    unpaid("unpaid"),
    refunds("refunds");

    private String mValue;

    OrderFilter(String value) {
        this.mValue = value;
    }

    public String id() {
        return this.mValue;
    }

    /**
     * Matching ignores case, so "UNPAID" gives unpaid; an unknown or null id falls back to all.
     */
    public static OrderFilter fromId(String id) {
        for (OrderFilter filter : OrderFilter.values()) {
            if (filter.id().equalsIgnoreCase(id)) {
                return filter;
            }
        }
        return all;
    }
}
