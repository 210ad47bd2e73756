/*
 * Maps search-result kind strings to constants. Gson reads the three annotated ids, and none is
 * the fallback.
 */
package app.enums;

import com.google.gson.annotations.SerializedName;

public enum SearchResultType {
    @SerializedName(value="diningcity_deal") deal("diningcity_deal"),
    @SerializedName(value="diningcity_restaurant") restaurant("diningcity_restaurant"),
    @SerializedName(value="project_restaurant") event("project_restaurant"),
    none("none");

    private String mValue;

    SearchResultType(String str) {
        mValue = str;
    }

    /**
     * Unlike most lookups here, matching is case-sensitive, so an id that differs only in case
     * returns none, as does null.
     */
    public static SearchResultType fromId(String str) {
        for (SearchResultType searchResultType : values()) {
            if (searchResultType.mValue.equals(str)) {
                return searchResultType;
            }
        }
        return none;
    }

    public String id() {
        return mValue;
    }
}
