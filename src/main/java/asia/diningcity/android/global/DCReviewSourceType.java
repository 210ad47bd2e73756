/*
 * Maps review sources to their string keys. fromId matches ignoring case, so "EXTRAS_EVENT" yields
 * extrasEvent, and a null or unmatched key yields none.
 */
package asia.diningcity.android.global;

public enum DCReviewSourceType {
    restaurant("restaurant"),
    deal("deal"),
    extrasEvent("extras_event"),
    none("");

    private String mValue;

    DCReviewSourceType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }

    public static DCReviewSourceType fromId(String id) {
        for(DCReviewSourceType type: DCReviewSourceType.values())
            if(type.mValue.equalsIgnoreCase(id))
                return type;
        return DCReviewSourceType.none;
    }
}
