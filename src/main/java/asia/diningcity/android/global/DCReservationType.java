/*
 * Pairs disabled, booking and voucher with ints 0, 3 and 4, whose @SerializedName texts are "0",
 * "3" and "4"; none holds -1. fromId also returns none for any unmatched int, such as 1.
 */
package asia.diningcity.android.global;

import com.google.gson.annotations.SerializedName;

public enum DCReservationType {
    @SerializedName("0")disabled(0),
    @SerializedName("3")booking(3),
    @SerializedName("4")voucher(4),
    none(-1);

    private int mValue;

    DCReservationType(int value){
        this.mValue = value;
    }

    public int id(){
        return mValue;
    }

    public static DCReservationType fromId(int value){
        for (DCReservationType type : values()){
            if (type.mValue == value){
                return type;
            }
        }

        return none;
    }
}
