/*
 * Discount kinds read from JSON by Gson through lowercase `SerializedName` keys.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum DiscountType {
    @SerializedName("none")
    none,
    @SerializedName("fixed")
    fixed,
    @SerializedName("percentage")
    percentage,
    @SerializedName("unlimited")
    unlimited
}
