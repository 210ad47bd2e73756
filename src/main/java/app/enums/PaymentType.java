/*
 * Maps payment-type string ids to constants. Gson reads the three annotated ids, and none is the
 * fromId fallback.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum PaymentType {
    @SerializedName(value="deposit") deposit("deposit"),
    @SerializedName(value="pre_pay") prePay("pre_pay"),
    @SerializedName(value="pre_authorized") preAuthorized("pre_authorized"),
    none("none");

    private String mValue;

    PaymentType(String str) {
        mValue = str;
    }

    /**
     * Matching ignores case, e.g. "PRE_PAY" gives prePay, while "prePay", null or unknown input
     * gives none.
     */
    public static PaymentType fromId(String str) {
        for (PaymentType paymentType : values()) {
            if (paymentType.mValue.equalsIgnoreCase(str)) {
                return paymentType;
            }
        }
        return none;
    }

    public String id() {
        return mValue;
    }
}
