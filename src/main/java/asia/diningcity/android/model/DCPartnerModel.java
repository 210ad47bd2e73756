/*
 * Describes a partner record read from JSON by Gson. It holds names and image URLs in three
 * variants each (plain, lng1 and lng2), along with a priority, a status, a creation time and the
 * regions it covers. Every field is a boxed or reference type, so an absent key reads as null. The
 * class only stores and returns values, and picking the variant to show is left to the caller.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCPartnerModel {

    /**
     * Each background and thumbnail URL comes in the same three forms as the name, each filled
     * only from its own key. An empty lng1 or lng2 value does not fall back to the plain one here.
     */
    @SerializedName("bg_visual_lng1_url")
    private String bgVisualLng1Url;

    @SerializedName("bg_visual_lng2_url")
    private String bgVisualLng2Url;

    @SerializedName("bg_visual_url")
    private String bgVisualUrl;

    /**
     * Kept as the raw string, with no date parsing, so its format is whatever the server sends.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("name_lng1")
    private String nameLng1;

    @SerializedName("name_lng2")
    private String nameLng2;

    /**
     * Boxed Integer. Code that sorts by it must handle null.
     */
    @SerializedName("priority")
    private Integer priority;

    /**
     * Null if the key is absent. Each element is parsed as a DCRegionModel.
     */
    @SerializedName("regions")
    private List<DCRegionModel> regions;

    /**
     * Stored as a free string; nothing here limits it to a fixed set of values.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("thumbnail_lng1_url")
    private String thumbnailLng1Url;

    @SerializedName("thumbnail_lng2_url")
    private String thumbnailLng2Url;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    public String getBgVisualLng1Url() {
        return bgVisualLng1Url;
    }

    public String getBgVisualLng2Url() {
        return bgVisualLng2Url;
    }

    public String getBgVisualUrl() {
        return bgVisualUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameLng1() {
        return nameLng1;
    }

    public String getNameLng2() {
        return nameLng2;
    }

    public Integer getPriority() {
        return priority;
    }

    public List<DCRegionModel> getRegions() {
        return regions;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnailLng1Url() {
        return thumbnailLng1Url;
    }

    public String getThumbnailLng2Url() {
        return thumbnailLng2Url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setBgVisualLng1Url(String bgVisualLng1Url) {
        this.bgVisualLng1Url = bgVisualLng1Url;
    }

    public void setBgVisualLng2Url(String bgVisualLng2Url) {
        this.bgVisualLng2Url = bgVisualLng2Url;
    }

    public void setBgVisualUrl(String bgVisualUrl) {
        this.bgVisualUrl = bgVisualUrl;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameLng1(String nameLng1) {
        this.nameLng1 = nameLng1;
    }

    public void setNameLng2(String nameLng2) {
        this.nameLng2 = nameLng2;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setRegions(List<DCRegionModel> regions) {
        this.regions = regions;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnailLng1Url(String thumbnailLng1Url) {
        this.thumbnailLng1Url = thumbnailLng1Url;
    }

    public void setThumbnailLng2Url(String thumbnailLng2Url) {
        this.thumbnailLng2Url = thumbnailLng2Url;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
