/*
 * Holds one deal category as Gson reads it: its name, id, item type, two counts and four image
 * URLs. The images form an app_ banner and cover pair alongside a plain banner and cover pair.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCDealCategoryModel {
    @SerializedName("app_banner_url")
    private String appBannerUrl;
    @SerializedName("app_cover_url")
    private String appCoverUrl;
    @SerializedName("banner_url")
    private String bannerUrl;
    @SerializedName("cover_url")
    private String coverUrl;
    /**
     * dealsCount and itemsCount are separate keys, and nothing here relates them. Both are boxed,
     * so either can be null.
     */
    @SerializedName("deals_count")
    private Integer dealsCount;
    @SerializedName("id")
    private Integer id;
    /**
     * Kept as a raw string rather than an enum.
     */
    @SerializedName("item_type")
    private String itemType;
    @SerializedName("items_count")
    private Integer itemsCount;
    @SerializedName("name")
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
