package app.enums;

public enum BookingChannel {
    @S4.b("book")
    book("book"),
    @S4.b("walk_in")
    walkIn("walk_in");

    private String mValue;

    BookingChannel(String mValue) {
        this.mValue = mValue;
    }

    /**
     * Ignores case, so "WALK_IN" finds walkIn; unknown or null ids also default to walkIn.
     */
    public static BookingChannel fromId(String id) {
        for (BookingChannel value : BookingChannel.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        return walkIn;
    }

    public String id() {
        return mValue;
    }
}
