/*
 * Lists order states, each tied to a lower-case string that Gson uses through @SerializedName and
 * that fromId looks up.
 */
package asia.diningcity.android.ui.order.viewmodels;

import com.google.gson.annotations.SerializedName;

public enum DCOrderStateType {

    @SerializedName("pending")
    pending("pending"),

    @SerializedName("successful")
    successful("successful"),

    @SerializedName("refunding")
    refunding("refunding"),

    @SerializedName("refunded")
    refunded("refunded"),

    @SerializedName("redeemed")
    redeemed("redeemed"),

    @SerializedName("closed")
    closed("closed"),

    @SerializedName("expired")
    expired("expired"),

    initial("initial");

    private String mValue;

    DCOrderStateType(String id){
        mValue = id;
    }

    public String id(){
        return mValue;
    }

    /**
     * Matches without regard to case, so fromId("REFUNDED") returns refunded. Unknown text matches
     * nothing and yields initial, and so does null, because equalsIgnoreCase(null) is false.
     */
    public static DCOrderStateType fromId(String id){
        for (DCOrderStateType type : values()){
            if (type.mValue.equalsIgnoreCase(id)){
                return type;
            }
        }
        return initial;
    }
}

//pending付款中
//successful已付款付款成功
//refunding退款中
//refunded已退款退款成功
//redeemed已使用
//closed已关闭
//expired已过期
