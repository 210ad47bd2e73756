package asia.diningcity.android.model;

import S4.b;
import app.enums.LoginState;

public class DCAdvertisementPopUpModel {
    @b("client_links")
    private DCLinksModel clientLinks;
    @b("id")
    private Integer id;
    @b("image")
    private String image;
    @b("view_types")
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
