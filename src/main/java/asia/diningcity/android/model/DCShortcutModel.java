package asia.diningcity.android.model;

import S4.b;

public class DCShortcutModel {
    @b("icon_url")
    private String iconUrl;
    @b("id")
    private Integer id;
    @b("links")
    private DCLinksModel links;
    @b("title")
    private String title;

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    public DCLinksModel getLinks() {
        return links;
    }

    public String getTitle() {
        return title;
    }
}
