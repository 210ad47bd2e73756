/*
 * Pairs two screen constants with display names; fromId matches case-insensitively, so "deal
 * detail" gives dealFragment, and anything else, null included, gives restaurantFragment.
 */
package asia.diningcity.android.global;

public enum DCFirebaseScreenNameType {
    dealFragment("Deal detail"),
    restaurantFragment("Restaurant detail");

    private String mValue;

    DCFirebaseScreenNameType(String value){
        this.mValue = value;
    }

    public String id(){
        return mValue;
    }

    public static DCFirebaseScreenNameType fromId(String value){
        for (DCFirebaseScreenNameType type : values()){
            if (type.mValue.equalsIgnoreCase(value)){
                return type;
            }
        }

        return restaurantFragment;
    }
}
