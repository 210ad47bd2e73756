package app.enums;

public enum VerificationMethod {
    @S4.b("voice")
    voice("voice"),
    @S4.b("sms")
    sms("sms");

    private String mValue;

    VerificationMethod(String mValue) {
        this.mValue = mValue;
    }

    /**
     * Case-insensitive match, so "SMS" finds sms; null or unknown ids also fall back to sms.
     */
    public static VerificationMethod fromId(String id) {
        for (VerificationMethod value : VerificationMethod.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        return sms;
    }

    public String id() {
        return mValue;
    }
}
