/*
 * Holds one keyword string, parsed from the keyword key.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCKeywordModel {
    @SerializedName("keyword")
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
