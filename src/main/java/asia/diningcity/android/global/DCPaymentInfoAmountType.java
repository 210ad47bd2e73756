/*
 * Pairs three amount kinds with snake_case codes that Gson reads through @SerializedName, plus
 * none, which has no annotation. fromId matches case-insensitively, so "PRE_PAY" gives prePay, and
 * unmatched or null text gives none.
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCPaymentInfoAmountType {
    @SerializedName("deposit")deposit("deposit"),
    @SerializedName("pre_pay")prePay("pre_pay"),
    @SerializedName("pre_authorized")preAuthorized("pre_authorized"),
    none("none");

    private String mValue;

    DCPaymentInfoAmountType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }

    public static DCPaymentInfoAmountType fromId(String value) {
        for (DCPaymentInfoAmountType type : values()){
            if (type.mValue.equalsIgnoreCase(value)){
                return type;
            }
        }

        return none;
    }
}
