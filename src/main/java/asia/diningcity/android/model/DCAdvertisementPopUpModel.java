/*
 * Holds a pop-up advertisement as Gson reads it from JSON.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import app.enums.LoginState;

public class DCAdvertisementPopUpModel {
    @SerializedName("client_links")
    private DCLinksModel clientLinks;
    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    /**
     * Gson maps the JSON value to a LoginState constant by name; a value with no matching constant
     * leaves this null.
     */
    @SerializedName("view_types")
    private LoginState viewTypes;

    public DCLinksModel getClientLinks() {
        return clientLinks;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public LoginState getViewTypes() {
        return viewTypes;
    }
}
