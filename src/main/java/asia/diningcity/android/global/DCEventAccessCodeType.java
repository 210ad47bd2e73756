package asia.diningcity.android.global;

/** Kinds of event access code: an access code, a bank card code or an invite code. */
public enum DCEventAccessCodeType {
    access("access"),
    bank("bank"),
    invite("invite");

    private final String mValue;

    DCEventAccessCodeType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }
}
