/*
 * Pairs five meal constants with snake_case strings; fromId matches case-insensitively, so
 * "Afternoon_Tea" gives afternoonTea, and any unmatched or null text gives breakfast.
 */
package asia.diningcity.android.global;

public enum  DCMealType {
    breakfast("breakfast"),
    lunch("lunch"),
    afternoonTea("afternoon_tea"),
    dinner("dinner"),
    brunch("brunch");

    private String mValue;

    DCMealType(String value){
        mValue = value;
    }

    public String id(){
        return mValue;
    }

    public static DCMealType fromId(String value){
        for (DCMealType mealType : values()){
            if (mealType.mValue.equalsIgnoreCase(value))
                return mealType;
        }

        return breakfast;
    }
}
