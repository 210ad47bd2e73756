/*
 * Destinations a deep link can name, with ids in camelCase that match the constant names. `fromId`
 * resolves an incoming target string ignoring case, so "EVENTCOLLECTIONS" gives
 * `eventCollections`.
 */
package app.enums;

public enum DeepLinkTarget {
    browse("browse"),
    events("events"),
    eventCollections("eventCollections"),
    restaurant("restaurant"),
    collections("collections"),
    deal("deal"),
    bookings("bookings"),
    bookingDetail("bookingDetail"),
    notifications("notifications"),
    reviews("reviews"),
    deals("deals"),
    dealsCollection("dealsCollection"),
    webview("webview"),
    booking("booking"),
    eventVenue("eventVenue"),
    order("order"),
    voucher("voucher"),
    book("book"),
    accessCode("accessCode"),
    /**
     * Explicit no-destination value, also returned by `fromId` for any unknown or null target.
     */
    none("none");


    private String mValue;

    DeepLinkTarget(String mValue) {
        this.mValue = mValue;
    }

    public static DeepLinkTarget fromId(String id) {
        for (DeepLinkTarget value : DeepLinkTarget.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        return none;
    }

    public String id() {
        return mValue;
    }
}
