/*
 * Holds an event collection as Gson reads it: an id, a title, a description, banner and cover
 * images, a share link and how many items it holds. All values are read-only after parsing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventCollectionModel {
    @SerializedName("banner_url")
    private String bannerUrl;
    /**
     * Boxed, so the count is null, not 0, when the key is missing.
     */
    @SerializedName("count_of_items")
    private Integer countOfItems;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("desc")
    private String desc;
    @SerializedName("id")
    private Integer id;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("title")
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
