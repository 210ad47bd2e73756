/*
 * Maps sorting options to the string value each one carries, such as "distance_asc" for nearest.
 * It also maps English display labels back to a constant.
 */
package asia.diningcity.android.global;

public enum DCSortingType {
    relevance("books_count_desc"),
    nearest("distance_asc"),
    rating("ratings_avg_desc"),
    lowestPrice("avg_price_asc"),
    highestPrice("avg_price_desc"),
    distance("distance"),
    none("");

    private String mValue;

    DCSortingType(String value) {
        this.mValue = value;
    }

    public String id() {
        return mValue;
    }

    /**
     * Returns the same string as id().
     */
    public String getValue() {
        return mValue;
    }

    /**
     * Matches exact, case-sensitive labels, so "Rating" yields rating but "rating" yields none. No
     * label yields distance. The id must be non-null, because equals is called on it.
     */
    public static  DCSortingType fromId(String id) {
        if (id.equals("Relevance"))
            return DCSortingType.relevance;
        else if (id.equals("Nearest"))
            return DCSortingType.nearest;
        else if (id.equals("Rating"))
            return DCSortingType.rating;
        else if (id.equals("Lowest average price"))
            return DCSortingType.lowestPrice;
        else if (id.equals("Highest average price"))
            return DCSortingType.highestPrice;
        else return DCSortingType.none;
    }
}
