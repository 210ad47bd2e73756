/*
 * Lists the voucher price modes, which Gson reads from "none", "fixed" or "percentage".
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCVoucherPriceType {
    @SerializedName("none") none,
    @SerializedName("fixed") fixed,
    @SerializedName("percentage") percentage
}
