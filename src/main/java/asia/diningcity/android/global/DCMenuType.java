/*
 * Pairs two menu kinds with Integer ids 0 and 1.
 */
package asia.diningcity.android.global;

public enum DCMenuType {
    diningCity(0),
    event(1);

    private Integer mValue;

    DCMenuType(Integer value)  {
        this.mValue = value;
    }

    public Integer id(){
        return mValue;
    }

    /**
     * Takes a String and compares it with each id's decimal text, so "1" gives event, while " 1"
     * or "01" fall back to diningCity.
     */
    public static DCMenuType fromId(String value){
        for (DCMenuType type : values()){
            if (String.valueOf(type.mValue).equals(value)){
                return type;
            }
        }

        return diningCity;
    }
}
