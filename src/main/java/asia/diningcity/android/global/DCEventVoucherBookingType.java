/*
 * Three plain choices, booking, voucher or both, with no attached data.
 */
package asia.diningcity.android.global;

public enum DCEventVoucherBookingType {
    booking, voucher, both
}
