/*
 * Groups sponsors under a category name. The sponsor list is returned as parsed, so it may be null
 * instead of empty when the key is absent.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCSponsorCategoryModel {
    @SerializedName("name")
    private String name;
    @SerializedName("sponsors")
    private List<DCSponsorModel> sponsors;

    public String getName() {
        return name;
    }

    public List<DCSponsorModel> getSponsors() {
        return sponsors;
    }
}
