/*
 * Orders event sponsor categories by integer id and turns each one into a localized label and a
 * key string.
 */
package asia.diningcity.android.global;

import android.content.Context;

import asia.diningcity.android.R;

public enum DCSponsorType {
    hidden(0),
    presenting(1),
    official(2),
    brand(3),
    platform(4),
    media(5),
    only(6);

    private int mValue;

    DCSponsorType(int value) {
        this.mValue = value;
    }

    /**
     * Returns the localized label for this sponsor type, or null for hidden. fromId(mValue) gives
     * back this same constant, because the ids are distinct.
     */
    public String id(Context context) {
        switch (fromId(mValue)) {
            case hidden:
                return null;
            case only:
                return context.getString(R.string.events_sponsor_only);
            case media:
                return context.getString(R.string.events_sponsor_media);
            case platform:
                return context.getString(R.string.events_sponsor_platform);
            case brand:
                return context.getString(R.string.events_sponsor_brand);
            case official:
                return context.getString(R.string.events_sponsor_official);
            case presenting:
                return context.getString(R.string.events_sponsor_presenting);
        }
        return null;
    }

    /**
     * Appends "_partners" to the constant name, so brand gives "brand_partners" and hidden gives
     * "hidden_partners".
     */
    public String key() {
        return fromId(mValue).name() + "_partners";
    }

    /**
     * Unknown ids such as 7 or -1 fall back to hidden, whose label is null.
     */
    public static DCSponsorType fromId(int id) {
        for(DCSponsorType type: DCSponsorType.values())
            if(type.mValue == id)
                return type;
        return DCSponsorType.hidden;
    }
}
