/*
 * Maps meal periods to lowercase string ids, with afternoonTea stored as "afternoon_tea".
 */
package app.enums;

public enum MealType {
    breakfast("breakfast"),
    lunch("lunch"),
    afternoonTea("afternoon_tea"),
    dinner("dinner"),
    brunch("brunch");

    private String mValue;

    MealType(String str) {
        mValue = str;
    }

    /**
     * Matches the stored id, not the constant name, ignoring case: "AFTERNOON_TEA" gives
     * afternoonTea, but "afternoonTea" or null gives breakfast.
     */
    public static MealType fromId(String str) {
        for (MealType mealType : values()) {
            if (mealType.mValue.equalsIgnoreCase(str)) {
                return mealType;
            }
        }
        return breakfast;
    }

    public String id() {
        return mValue;
    }
}
