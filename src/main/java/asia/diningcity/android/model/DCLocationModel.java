/*
 * Holds a location name; the field is public, so direct access and the setter change the same
 * value.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCLocationModel {
    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
