/*
 * Pairs two screen types with int ids 0 and 1; fromId maps an int back, and any other value, such
 * as 5, yields favorite.
 */
package asia.diningcity.android.global;

public enum  DCFavoriteScreenType {
    favorite(0),
    wishList(1);

    private int mValue;

    DCFavoriteScreenType(int value){
        mValue = value;
    }

    public int id(){
        return mValue;
    }

    public static DCFavoriteScreenType fromId(int value){
        for (DCFavoriteScreenType type : values()){
            if (type.mValue == value){
                return type;
            }
        }

        return favorite;
    }
}
