package app.enums;

import android.content.Context;

public enum PartnerTier {
    hidden(0),
    presenting(1),
    official(2),
    brand(3),
    platform(4),
    media(5),
    only(6);

    private int mValue;

    PartnerTier(int i) {
        mValue = i;
    }

    /**
     * An unknown id falls back to hidden.
     */
    public static PartnerTier fromId(int i) {
        for (PartnerTier partnerTier : values()) {
            if (partnerTier.mValue == i) {
                return partnerTier;
            }
        }
        return hidden;
    }

    /**
     * Returns a localized label; hidden takes the default branch and returns null.
     */
    public String id(Context context) {
        switch (fromId(this.mValue)) {
            case presenting:
                return context.getString(2131952133);
            case official:
                return context.getString(2131952130);
            case brand:
                return context.getString(2131952128);
            case platform:
                return context.getString(2131952132);
            case media:
                return context.getString(2131952129);
            case only:
                return context.getString(2131952131);
            default:
                return null;
        }
    }

    /**
     * The key is the constant name plus "_partners", such as "presenting_partners"; an id unknown
     * to fromId would give "hidden_partners".
     */
    public String key() {
        return fromId(this.mValue).name() + "_partners";
    }
}
