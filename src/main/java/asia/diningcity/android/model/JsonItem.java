/*
 * Gson holder for the max_discount value, kept as a String exactly as the reply gives it.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class JsonItem {

    @SerializedName("max_discount")
    private String maxDiscount;

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

}
