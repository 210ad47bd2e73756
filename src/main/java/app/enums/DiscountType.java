package app.enums;

/**
 * Reordering these constants changes ordinal() and the order values() returns.
 */
public enum DiscountType {
    @S4.b("none")
    none,
    @S4.b("fixed")
    fixed,
    @S4.b("percentage")
    percentage,
    @S4.b("unlimited")
    unlimited
}
