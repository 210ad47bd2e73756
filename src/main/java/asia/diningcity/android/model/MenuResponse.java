/*
 * Gson model of menus grouped under the keys "RW Lunch" and "RW Dinner", which contain spaces and
 * so need the annotations. A key missing from the reply leaves its list null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuResponse {

    @SerializedName("RW Lunch")
    private List<DCMenuModel> rWLunch = null;
    @SerializedName("RW Dinner")
    private List<DCMenuModel> rWDinner = null;

    public List<DCMenuModel> getRWDinner() {
        return rWDinner;
    }

    public List<DCMenuModel> getRWLunch() {
        return rWLunch;
    }

    public void setRWDinner(List<DCMenuModel> rWDinner) {
        this.rWDinner = rWDinner;
    }

    public void setRWLunch(List<DCMenuModel> rWLunch) {
        this.rWLunch = rWLunch;
    }
}
