/*
 * Wraps one cuisine name as a string; null when the key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCCuisineCategoryChildCuisineModel {
    @SerializedName("cuisine")
    private String cuisine;

    public String getCuisine() {
        return cuisine;
    }
}
