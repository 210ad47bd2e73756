/*
 * Maps sort choices to key strings made of a field and a direction, e.g. rating to
 * "ratings_avg_desc".
 */
package app.enums;

public enum SortOption {
    relevance("books_count_desc"),
    nearest("distance_asc"),
    rating("ratings_avg_desc"),
    lowestPrice("avg_price_asc"),
    highestPrice("avg_price_desc"),
    none("");

    private String mValue;

    SortOption(String str) {
        mValue = str;
    }

    /**
     * Takes the English display label, not the key, and matches it exactly with case: "Rating"
     * gives rating, while "rating" or "ratings_avg_desc" gives none. str must not be null.
     */
    public static SortOption fromId(String str) {
        if (str.equals("Relevance")) {
            return relevance;
        }
        if (str.equals("Nearest")) {
            return nearest;
        }
        if (str.equals("Rating")) {
            return rating;
        }
        if (str.equals("Lowest average price")) {
            return lowestPrice;
        }
        return str.equals("Highest average price") ? highestPrice : none;
    }

    public String id() {
        return mValue;
    }
}
