/*
 * Holds a price range that Gson parses: a numeric start bound, a numeric end bound and a display
 * string. A getter returns null for any key the JSON lacks.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCPriceRangeModel {
    @SerializedName("end_price")
    private Integer endPrice;
    @SerializedName("start_price")
    private Integer startPrice;
    @SerializedName("view_price")
    private String viewPrice;

    public Integer getEndPrice() {
        return endPrice;
    }

    public Integer getStartPrice() {
        return startPrice;
    }

    public String getViewPrice() {
        return viewPrice;
    }
}
