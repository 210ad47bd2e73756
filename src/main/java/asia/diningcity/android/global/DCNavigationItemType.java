/*
 * Numbers five navigation items 0 to 4 in declaration order; fromId maps an int back, and any
 * other value, such as 7, gives home.
 */
package asia.diningcity.android.global;

public enum DCNavigationItemType {
    home(0),
    feed(1),
    browse(2),
    deals(3),
    me(4);

    private int mValue;

    DCNavigationItemType(int value) {
        this.mValue = value;
    }

    public int id(){
        return mValue;
    }

    public static DCNavigationItemType fromId(int value){
        for (DCNavigationItemType itemType : values()){
            if (itemType.mValue == value) {
                return itemType;
            }
        }

        return home;
    }
}
