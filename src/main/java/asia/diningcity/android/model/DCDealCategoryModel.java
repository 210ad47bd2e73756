package asia.diningcity.android.model;

import S4.b;

public class DCDealCategoryModel {
    @b("app_banner_url")
    private String appBannerUrl;
    @b("app_cover_url")
    private String appCoverUrl;
    @b("banner_url")
    private String bannerUrl;
    @b("cover_url")
    private String coverUrl;
    @b("deals_count")
    private Integer dealsCount;
    @b("id")
    private Integer id;
    @b("item_type")
    private String itemType;
    @b("items_count")
    private Integer itemsCount;
    @b("name")
    private String name;

    public String getAppBannerUrl() {
        return appBannerUrl;
    }

    public String getAppCoverUrl() {
        return appCoverUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Integer getDealsCount() {
        return dealsCount;
    }

    public Integer getId() {
        return id;
    }

    public String getItemType() {
        return itemType;
    }

    public Integer getItemsCount() {
        return itemsCount;
    }

    public String getName() {
        return name;
    }
}
