/*
 * Holds a cuisine as Gson reads it, with a selected flag that the app can change.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCCuisineModel {
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("selected")
    private Boolean selected;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * Builds a new instance holding the same id, name and selected values. All three are immutable
     * types, so calling setSelected(true) on the copy leaves the original's flag unchanged.
     */
    public DCCuisineModel copy() {
        DCCuisineModel copy = new DCCuisineModel();
        copy.id = id;
        copy.name = name;
        copy.selected = selected;
        return copy;
    }
}
