/*
 * Voucher discount kinds read by Gson through lowercase JSON names.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum VoucherDiscountType {
    @SerializedName("none")
    none,
    @SerializedName("fixed")
    fixed,
    @SerializedName("percentage")
    percentage
}
