/*
 * Explore sections with lowercase ids; `fromId` resolves them ignoring case, and `id` returns the
 * stored id.
 */
package app.enums;

public enum ExploreSection {
    festival("festival"),
    newest("newest"),
    browse("browse"),
    popular("popular"),
    collections("collections"),
    restaurant("restaurant"),
    none("none");


    private String mValue;

    ExploreSection(String mValue) {
        this.mValue = mValue;
    }

    public static ExploreSection fromId(String id) {
        for (ExploreSection value : ExploreSection.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Unknown or null ids map to `none`, which is also a declared section with the id "none".
        return none;
    }

    public String id() {
        return mValue;
    }
}
