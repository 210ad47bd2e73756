package app.enums;

/**
 * Like DiscountType without unlimited; reordering constants changes ordinal() values.
 */
public enum VoucherDiscountType {
    @S4.b("none")
    none,
    @S4.b("fixed")
    fixed,
    @S4.b("percentage")
    percentage
}
