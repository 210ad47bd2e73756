/*
 * Holds a capacity description in two forms, the raw value and the humanized text, each read from
 * its own JSON key.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCRestaurantCapacityModel {

    /**
     * Neither value is derived from the other here; both come straight from the server.
     */
    @SerializedName("capacity_desc")
    String capacityDesc;
    @SerializedName("capacity_desc_humanize")
    String capacityDescHumanize;

    public String getCapacityDesc() {
        return capacityDesc;
    }

    public void setCapacityDesc(String capacityDesc) {
        this.capacityDesc = capacityDesc;
    }

    public String getCapacityDescHumanize() {
        return capacityDescHumanize;
    }

    public void setCapacityDescHumanize(String capacityDescHumanize) {
        this.capacityDescHumanize = capacityDescHumanize;
    }
}
