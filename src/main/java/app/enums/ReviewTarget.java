package app.enums;

/**
 * Reordering these constants changes ordinal() and the values() order.
 */
public enum ReviewTarget {
    //Normal restaurant
    restaurant,
    //Menu of event restaurant
    eventMenu,
    deal
}
