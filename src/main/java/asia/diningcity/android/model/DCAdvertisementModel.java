package asia.diningcity.android.model;

import S4.b;

public class DCAdvertisementModel {
    @b("bg_color")
    private String bgColor;
    @b("button")
    private DCAdvertisementButtonModel button;
    @b("client_links")
    private DCLinksModel clientLinks;
    @b("color")
    private String color;
    @b("description")
    private String description;
    @b("href")
    private String href;
    @b("id")
    private Integer id;
    @b("image_url")
    private String imageUrl;
    @b("name")
    private String name;

    public String getBgColor() {
        return bgColor;
    }

    public DCAdvertisementButtonModel getButton() {
        return button;
    }

    public DCLinksModel getClientLinks() {
        return clientLinks;
    }

    public String getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public String getHref() {
        return href;
    }

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
