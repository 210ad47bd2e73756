package asia.diningcity.android.model;

import S4.b;

public class DCAdvertisementPopUpModel {
    @b("client_links")
    private String clientLinks;
    @b("id")
    private Integer id;
    @b("image")
    private String image;
    @b("view_types")
    private String viewTypes;

    public String getClientLinks() {
        return clientLinks;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getViewTypes() {
        return viewTypes;
    }
}
