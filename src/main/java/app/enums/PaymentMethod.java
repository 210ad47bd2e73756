/*
 * Maps payment-method keyword ids to constants, with none covering null and unknown input, and
 * gives each method a localized display name.
 */
package app.enums;

import android.content.Context;
import asia.diningcity.android.R;

public enum PaymentMethod {
    wechat("wx"),
    alipay("alipay"),
    unionpay("upacp"),
    stripe("stripe"),
    amexweb("amexweb"),
    uacWechat("uac_wx"),
    uacAlipay("uac_alipay"),
    uacUnionPay("uac_upacp"),
    pingppAlipay("pingpp_alipay"),
    pingppWechat("pingpp_wx"),
    none("none");

    private String mValue;

    PaymentMethod(String str) {
        mValue = str;
    }

    /**
     * Matching ignores case, e.g. "UAC_WX" gives uacWechat; null or unmatched input returns none.
     */
    public static PaymentMethod fromId(String str) {
        if (str == null) {
            return none;
        }
        for (PaymentMethod paymentMethod : values()) {
            if (paymentMethod.mValue.equalsIgnoreCase(str)) {
                return paymentMethod;
            }
        }
        return none;
    }

    /**
     * Only the provider literal here combined with keyword "wx" maps to pingppWechat. The same
     * provider with "alipay" still gives alipay, and every other provider uses fromId on the
     * keyword alone.
     */
    public static PaymentMethod fromProviderAndKeyword(String provider, String keyword) {
        return ("ping++".equalsIgnoreCase(provider) && "wx".equalsIgnoreCase(keyword)) ? pingppWechat : fromId(keyword);
    }

    /**
     * Groups by position: 0, 5 and 9 share payment_method_4; 1, 6 and 8 share payment_method; 2
     * and 7 share payment_method_3; 4 gives payment_method_2; 3 and 10 fall to
     * payment_method_text. Reordering the constants changes these names.
     */
    public String getName(Context context) {
        int ordinal = ordinal();
        return (ordinal == 0 || ordinal == 5 || ordinal == 9) ? context.getString(R.string.payment_method_4) : (ordinal == 1 || ordinal == 6 || ordinal == 8) ? context.getString(R.string.payment_method) : (ordinal == 2 || ordinal == 7) ? context.getString(R.string.payment_method_3) : ordinal != 4 ? context.getString(R.string.payment_method_text) : context.getString(R.string.payment_method_2);
    }

    public String id() {
        return mValue;
    }
}
