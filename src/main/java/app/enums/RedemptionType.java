/*
 * Three redemption modes, `booking`, `voucher` or `both`, without values.
 */
package app.enums;

public enum RedemptionType {
    booking,
    voucher,
    both
}
