/*
 * Pairs three constants with lowercase strings equal to their names; fromId matches
 * case-insensitively, so "DEAL" gives deal, and unmatched or null text gives restaurant.
 */
package asia.diningcity.android.global;

public enum DCGuideType {
    restaurant("restaurant"),
    deal("deal"),
    section("section");

    private String mValue;

    DCGuideType(String value) {
        this.mValue = value;
    }

    public String id(){
        return mValue;
    }

    public static  DCGuideType fromId(String value){
        for (DCGuideType type : values()){
            if (type.mValue.equalsIgnoreCase(value)){
                return type;
            }
        }

        return restaurant;
    }
}
