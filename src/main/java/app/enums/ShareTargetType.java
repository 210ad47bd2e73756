/*
 * Names share targets by string id, with extrasEvent stored as "extras_event".
 */
package app.enums;

public enum ShareTargetType {
    restaurant("restaurant"),
    deal("deal"),
    extrasEvent("extras_event"),
    none("");

    private String mValue;

    ShareTargetType(String str) {
        mValue = str;
    }

    /**
     * Matching ignores case: "EXTRAS_EVENT" gives extrasEvent, while "extrasEvent", null or
     * unknown input gives none.
     */
    public static ShareTargetType fromId(String str) {
        for (ShareTargetType shareTargetType : values()) {
            if (shareTargetType.mValue.equalsIgnoreCase(str)) {
                return shareTargetType;
            }
        }
        return none;
    }

    public String id() {
        return mValue;
    }
}
