package asia.diningcity.android.model;

import S4.b;

public class DCEventCollectionModel {
    @b("banner_url")
    private String bannerUrl;
    @b("count_of_items")
    private Integer countOfItems;
    @b("cover_url")
    private String coverUrl;
    @b("desc")
    private String desc;
    @b("id")
    private Integer id;
    @b("share_url")
    private String shareUrl;
    @b("title")
    private String title;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public Integer getCountOfItems() {
        return countOfItems;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getId() {
        return id;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }
}
