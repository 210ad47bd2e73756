package asia.diningcity.android.model;

import S4.b;

public class DCTagModel {
    @b("description")
    private String description;
    @b("icon_url")
    public String iconUrl;
    @b("id")
    public Integer id;
    @b("link")
    private DCAdvertisementButtonModel link;
    @b("name")
    public String name;
    @b("tag_type")
    public String tagType;
    @b("url")
    private String url;

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public DCAdvertisementButtonModel getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
