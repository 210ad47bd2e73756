/*
 * Wraps a single description string read from JSON; null when the key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCBasicInfoModel {
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }
}
