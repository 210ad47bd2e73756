/*
 * Names the two channels for a verification request. @SerializedName lets Gson read and write them
 * as "voice" and "sms". fromId matches ignoring case and falls back to sms for null or unknown
 * input.
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCVerificationRequestType {
    @SerializedName("voice") voice("voice"),
    @SerializedName("sms") sms("sms");

    private String mValue;

    DCVerificationRequestType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }

    public static DCVerificationRequestType fromId(String id) {
        for(DCVerificationRequestType type: DCVerificationRequestType.values())
            if(type.mValue.equalsIgnoreCase(id))
                return type;
        return DCVerificationRequestType.sms;
    }
}
