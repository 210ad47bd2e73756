/*
 * Maps payment channel constants to channel codes, turns a code back into a constant, and gives
 * each constant a localized display name. Several codes share one display name, so a name does not
 * lead back to a single channel.
 */
package asia.diningcity.android.global;

import android.content.Context;

import asia.diningcity.android.R;

public enum DCPaymentChannelType {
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

    DCPaymentChannelType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }

    /**
     * Each Alipay, WeChat and UnionPay variant collapses to one shared label; stripe and none
     * reach the default and show the please-select text.
     */
    public String getName(Context context){
        switch (this) {
            case alipay:
            case uacAlipay:
            case pingppAlipay:
                return context.getString(R.string.payment_channel_alipay);
            case wechat:
            case uacWechat:
            case pingppWechat:
                return context.getString(R.string.payment_channel_wechat);
            case unionpay:
            case uacUnionPay:
                return context.getString(R.string.payment_channel_unionpay);
            case amexweb:
                return context.getString(R.string.payment_channel_amex);
            default:
                return context.getString(R.string.reservation_please_select);
        }
    }

    public static DCPaymentChannelType fromId(String value){
        if (value == null) {
            return none;
        }

        for (DCPaymentChannelType type : values()){
            if (type.mValue.equalsIgnoreCase(value))
                return type;
        }

        // Unmatched codes give none, the same result as the literal code "none".
        return none;
    }

    /**
     * A "ping++" provider with keyword "wx" gives pingppWechat. Every other pair goes through
     * fromId on the keyword alone, so ("ping++", "alipay") gives alipay and ("other", "wx") gives
     * wechat.
     */
    public static DCPaymentChannelType fromProviderAndKeyword(String provider, String keyword) {
        if ("ping++".equalsIgnoreCase(provider)) {
            if ("wx".equalsIgnoreCase(keyword)) {
                return pingppWechat;
            }
        }

        return fromId(keyword);
    }
}
