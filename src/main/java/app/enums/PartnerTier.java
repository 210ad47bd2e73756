/*
 * Ranks partner tiers by int id 0 to 6 and gives each tier a localized label and a key string.
 */
package app.enums;

import android.content.Context;
import asia.diningcity.android.R;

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
     * Unknown ids return hidden, the tier that has no label.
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
     * fromId(mValue) returns this same constant, since every id is unique. hidden takes the
     * default branch and yields null, so callers must handle a null label.
     */
    public String id(Context context) {
        switch (fromId(this.mValue)) {
            case presenting:
                return context.getString(R.string.partner_tier_6);
            case official:
                return context.getString(R.string.partner_tier_3);
            case brand:
                return context.getString(R.string.partner_tier);
            case platform:
                return context.getString(R.string.partner_tier_5);
            case media:
                return context.getString(R.string.partner_tier_2);
            case only:
                return context.getString(R.string.partner_tier_4);
            default:
                return null;
        }
    }

    /**
     * Appends "_partners" to the constant name, e.g. brand gives "brand_partners" and hidden gives
     * "hidden_partners".
     */
    public String key() {
        return fromId(this.mValue).name() + "_partners";
    }
}
