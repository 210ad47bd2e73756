/*
 * Lists the voucher points modes. @SerializedName makes Gson map the lowercase JSON strings to
 * these constants.
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCVoucherPointsType {
    @SerializedName("none") none,
    @SerializedName("fixed") fixed,
    @SerializedName("percentage") percentage,
    @SerializedName("unlimited") unlimited
}
