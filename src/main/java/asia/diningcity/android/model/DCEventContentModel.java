package asia.diningcity.android.model;

import S4.b;

public class DCEventContentModel {
    @b("id")
    private Integer id;
    @b("image_url")
    private String imageUrl;
    @b("link")
    private String link;
    @b("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }
}
