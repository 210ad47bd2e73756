package asia.diningcity.android.ui.order.viewmodels;

public enum PageStatus {
    @S4.b("pending") pending("pending"),
    @S4.b("successful") successful("successful"),
    @S4.b("refunding") refunding("refunding"),
    @S4.b("refunded") refunded("refunded"),
    @S4.b("redeemed") redeemed("redeemed"),
    @S4.b("closed") closed("closed"),
    @S4.b("expired") expired("expired"),
    /**
     * Has no annotation, unlike the others, and is the fallback of fromId.
     */
    initial("initial");

    private String mValue;

    PageStatus(String value) {
        this.mValue = value;
    }

    public String id() {
        return this.mValue;
    }

    /**
     * Matches ids case-insensitively. Null or unknown ids fall back to initial, never null;
     * "REFUNDED" gives refunded.
     */
    public static PageStatus fromId(String id) {
        for (PageStatus pageStatus : PageStatus.values()) {
            if (pageStatus.id().equalsIgnoreCase(id)) {
                return pageStatus;
            }
        }
        return initial;
    }
}
