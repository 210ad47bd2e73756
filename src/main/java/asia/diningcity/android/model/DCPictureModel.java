/*
 * Holds one picture with a local path and a remote image URL, file metadata such as bucket, MIME
 * type, size, add date, duration and location, selection state, and menu details. Setters fill the
 * fields one by one, copy builds an independent instance, and compareTo sets the order that
 * Collections.sort or a sorted collection uses.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCPictureModel implements Comparable<DCPictureModel> {
    @SerializedName("id")
    private Integer id;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("menu_description")
    private String menuDescription;
    @SerializedName("menu_id")
    private Integer menuId;
    @SerializedName("menu_review")
    private String menuReview;
    @SerializedName("menu_title")
    private String menuTitle;
    @SerializedName("path")
    private String path;
    @SerializedName("selected_index")
    private Integer selectedIndex;
    /**
     * checked and disable are boxed, so isChecked returns null until a value is set, and unboxing
     * it in a condition would throw.
     */
    @SerializedName("checked")
    private Boolean checked;
    /**
     * Boxed; compareTo treats a null add date as Long.MIN_VALUE.
     */
    @SerializedName("add_date")
    private Long addDate;
    @SerializedName("bucket_name")
    private String bucketName;
    @SerializedName("disable")
    private Boolean disable;
    @SerializedName("duration")
    private Integer duration;
    /**
     * Float rather than float, so a missing location stays null instead of 0.0, which is a real
     * coordinate.
     */
    @SerializedName("latitude")
    private Float latitude;
    @SerializedName("longitude")
    private Float longitude;
    /**
     * A raw Integer with no mapping here; its meaning comes from whoever sets it.
     */
    @SerializedName("media_type")
    private Integer mediaType;
    @SerializedName("menu_type")
    private String menuType;
    @SerializedName("mime_type")
    private String mimeType;
    @SerializedName("size")
    private Long size;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMenuDescription() {
        return menuDescription;
    }

    public void setMenuDescription(String menuDescription) {
        this.menuDescription = menuDescription;
    }

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public String getMenuReview() {
        return menuReview;
    }

    public void setMenuReview(String menuReview) {
        this.menuReview = menuReview;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setAddDate(Long addDate) {
        this.addDate = addDate;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setDisable(Boolean disable) {
        this.disable = disable;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    /** A field-by-field copy, so a pick can be edited without touching the original. */
    public static DCPictureModel copy(DCPictureModel source) {
        // Each of the 19 fields is assigned from the source, and all are immutable wrappers or
        // strings, so setting a field on the copy never shows in the source. A null source throws
        // NullPointerException on the first read.
        DCPictureModel copy = new DCPictureModel();
        copy.id = source.id;
        copy.imageUrl = source.imageUrl;
        copy.path = source.path;
        copy.bucketName = source.bucketName;
        copy.mimeType = source.mimeType;
        copy.mediaType = source.mediaType;
        copy.addDate = source.addDate;
        copy.size = source.size;
        copy.duration = source.duration;
        copy.latitude = source.latitude;
        copy.longitude = source.longitude;
        copy.checked = source.checked;
        copy.disable = source.disable;
        copy.selectedIndex = source.selectedIndex;
        copy.menuId = source.menuId;
        copy.menuType = source.menuType;
        copy.menuTitle = source.menuTitle;
        copy.menuDescription = source.menuDescription;
        copy.menuReview = source.menuReview;
        return copy;
    }

    /** Newest first by the date the file was added; files without a date go last. */
    @Override
    public int compareTo(DCPictureModel other) {
        // A missing date becomes Long.MIN_VALUE, the smallest long, so it ranks below any real
        // date.
        long mine = addDate == null ? Long.MIN_VALUE : addDate;
        long theirs = other.addDate == null ? Long.MIN_VALUE : other.addDate;
        // The arguments are swapped to give descending order. Example: this added at 200 and other
        // at 100 gives Long.compare(100, 200) = -1, so this sorts first; this with no date against
        // other at 100 gives Long.compare(100, MIN_VALUE) = 1, so this sorts after; two missing
        // dates give 0.
        return Long.compare(theirs, mine);
    }
}
