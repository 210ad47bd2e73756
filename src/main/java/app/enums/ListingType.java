/*
 * Maps the listing kinds to boxed integer ids 0 and 1.
 */
package app.enums;

public enum ListingType {
    diningCity(0),
    event(1);

    private Integer mValue;

    ListingType(Integer num) {
        mValue = num;
    }

    /**
     * Compares the id's decimal text exactly, so "1" gives event, while "01", " 1" or null gives
     * diningCity.
     */
    public static ListingType fromId(String str) {
        for (ListingType listingType : values()) {
            if (String.valueOf(listingType.mValue).equals(str)) {
                return listingType;
            }
        }
        return diningCity;
    }

    public Integer id() {
        return mValue;
    }
}
