/*
 * Code delivery methods with Gson JSON names, which `fromId` also matches ignoring case.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum VerificationMethod {
    @SerializedName("voice")
    voice("voice"),
    @SerializedName("sms")
    sms("sms");

    private String mValue;

    VerificationMethod(String mValue) {
        this.mValue = mValue;
    }

    public static VerificationMethod fromId(String id) {
        for (VerificationMethod value : VerificationMethod.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Unmatched or null ids fall back to `sms`, not `voice`.
        return sms;
    }

    public String id() {
        return mValue;
    }
}
