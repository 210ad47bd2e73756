/*
 * Numbers three list screen kinds 0 to 2; fromId maps an int back to its constant.
 */
package asia.diningcity.android.global;

public enum DCListScreenType {
    shortList(0),
    fullList(1),
    dishReviewsFullList(2);

    private int mValue;

    private DCListScreenType(int value) {
        mValue = value;
    }

    public int id(){
        return mValue;
    }

    public static DCListScreenType fromId(int value){
        for (DCListScreenType screenType : values()){
            if (screenType.mValue == value){
                return screenType;
            }
        }

        // Unknown ids fall back to fullList (1), not the first constant, so fromId(-1) returns
        // fullList.
        return fullList;
    }
}
