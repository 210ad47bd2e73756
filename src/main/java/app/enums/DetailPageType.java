/*
 * Two detail page kinds whose ids are readable labels such as "Deal detail", matched ignoring
 * case.
 */
package app.enums;

public enum DetailPageType {
    dealFragment("Deal detail"),
    restaurantFragment("Restaurant detail");

    private String mValue;

    DetailPageType(String mValue) {
        this.mValue = mValue;
    }

    public static DetailPageType fromId(String id) {
        for (DetailPageType value : DetailPageType.values()) {
            if (value.mValue.equalsIgnoreCase(id)) {
                return value;
            }
        }
        // Unmatched or null labels default to the restaurant page.
        return restaurantFragment;
    }

    public String id() {
        return mValue;
    }
}
