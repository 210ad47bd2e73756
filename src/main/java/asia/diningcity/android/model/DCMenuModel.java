/*
 * Describes a menu item read from JSON by Gson, including its price, photos, tags, category and
 * event-menu counts. It also carries two fields filled only in the client, a selection flag and a
 * review comment. The one method with logic, getMenuViewHeight, estimates a list row's pixel
 * height. It measures the name and description with the app's fonts and text-measuring helper,
 * applies a minimum height, and adds extra room when the item is selected.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.graphics.Typeface;

import asia.diningcity.android.R;
import asia.diningcity.android.utilities.AppUtils;

import fonts.FontLoader;

import java.util.List;

public class DCMenuModel {

    @SerializedName("comments_count")
    private Integer commentsCount;

    String currency;

    @SerializedName("desc")
    private String desc;

    /**
     * Filled from the JSON key "menu", not from a key matching the field name.
     */
    @SerializedName("menu")
    DCEventMenuDetailCountsModel detailCounts;

    /**
     * Boxed Boolean, so a missing key gives null, and unboxing it directly in an if would throw.
     */
    @SerializedName("event_menu")
    Boolean eventMenu;

    @SerializedName("id")
    private Integer id;

    @SerializedName("menu_category_id")
    private Integer menuCategoryId;

    @SerializedName("menu_category_name")
    private String menuCategoryName;

    @SerializedName("name")
    private String name;

    @SerializedName("photo_cover")
    String photoCover;

    @SerializedName("photos")
    private List<DCPhotoModel> photos;

    @SerializedName("photos_count")
    private Integer photosCount;

    @SerializedName("popular_rank")
    Integer popularRank;

    @SerializedName("price")
    private Double price;

    @SerializedName("price_desc")
    private List<String> priceDescs;

    @SerializedName("restaurant_id")
    private Integer restaurantId;

    /**
     * Carries no annotation and looks client-side. If the server sends no key by this field name,
     * it stays null until the setter is called.
     */
    private String reviewComment;

    /**
     * Primitive, so it starts false after parsing. Toggling it changes the result of
     * getMenuViewHeight, so a list should re-measure the row after setSelected.
     */
    private boolean selected;

    @SerializedName("separator")
    private String separator;

    @SerializedName("sort")
    private Integer sort;

    @SerializedName("tags")
    List<DCTagModel> tags;

    String type;

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDesc() {
        return desc;
    }

    public DCEventMenuDetailCountsModel getDetailCounts() {
        return detailCounts;
    }

    public Boolean getEventMenu() {
        return eventMenu;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMenuCategoryId() {
        return menuCategoryId;
    }

    public String getMenuCategoryName() {
        return menuCategoryName;
    }


    // Estimated pixel height of the menu item view, including the expanded description when selected
    public int getMenuViewHeight(Context context) {
        // Every length is in pixels: dp values go through AppUtils.dpToPx, so the estimate scales
        // with screen density.
        final int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
        final int verticalPadding = AppUtils.dpToPx(16, context);
        final int labelsWidth = AppUtils.dpToPx(88, context);

        // The text column width is the screen width minus 88dp reserved beside the text. Name and
        // description wrap at this width when measured.
        final int itemViewWidth = deviceWidth - labelsWidth;
        final int padding = AppUtils.dpToPx(4, context);

        // A null name or description adds zero height, so a row with neither still falls back to
        // the minimum below.
        int menuNameTextHeight = 0;
        int menuDescTextHeight = 0;

        if (name != null) {
            Typeface bold = FontLoader.loadFont(R.font.roboto_medium, context);
            menuNameTextHeight = AppUtils.measureTextHeight(context, name, 16, itemViewWidth, bold);
        }

        if (desc != null) {
            Typeface medium = FontLoader.loadFont(R.font.roboto_regular, context);

            menuDescTextHeight = AppUtils.measureTextHeight(context, desc, 12, itemViewWidth, medium);
        }

        int textViewHeight = menuNameTextHeight + menuDescTextHeight;
        int maxViewHeight = AppUtils.dpToPx(40, context);
        int total;

        // A minimum text area of 40dp. For example, if dpToPx gives 48 for 16dp and 120 for 40dp,
        // and the texts measure 60 + 40 = 100 px, then 100 ≤ 120 and total = 48 + 120 = 168. If
        // they measure 90 + 50 = 140 px, the else branch gives 48 + 140 + 12 (4dp) = 200.
        if (textViewHeight <= maxViewHeight) {
            total = verticalPadding + maxViewHeight;
        } else {
            total = verticalPadding + textViewHeight + padding;
        }

        // When selected, adds a fixed 70dp and a second measure of the description. That second
        // measure uses the nearly full screen width minus 10dp, not the narrower column width, so
        // the description is counted once narrow and once wide.
        if (selected) {
            int height = total + AppUtils.dpToPx(70, context);
            Typeface medium = FontLoader.loadFont(R.font.roboto_regular, context);
            int width = deviceWidth - AppUtils.dpToPx(10, context);
            int readMoreHeight = AppUtils.measureTextHeight(context, desc, 12, width, medium);

            total = height + readMoreHeight;
        }

        return total;
    }

    public String getName() {
        return name;
    }

    public String getPhotoCover() {
        return photoCover;
    }

    public List<DCPhotoModel> getPhotos() {
        return photos;
    }

    public Integer getPhotosCount() {
        return photosCount;
    }

    public Integer getPopularRank() {
        return popularRank;
    }

    public Double getPrice() {
        return price;
    }

    public List<String> getPriceDescs() {
        return priceDescs;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public String getReviewComment() {
        return reviewComment;
    }

    public String getSeparator() {
        return separator;
    }

    public Integer getSort() {
        return sort;
    }

    public List<DCTagModel> getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetailCounts(DCEventMenuDetailCountsModel detailCounts) {
        this.detailCounts = detailCounts;
    }

    public void setEventMenu(Boolean eventMenu) {
        this.eventMenu = eventMenu;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMenuCategoryId(Integer menuCategoryId) {
        this.menuCategoryId = menuCategoryId;
    }

    public void setMenuCategoryName(String menuCategoryName) {
        this.menuCategoryName = menuCategoryName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoCover(String photoCover) {
        this.photoCover = photoCover;
    }

    public void setPhotos(List<DCPhotoModel> photos) {
        this.photos = photos;
    }

    public void setPhotosCount(Integer photosCount) {
        this.photosCount = photosCount;
    }

    public void setPopularRank(Integer popularRank) {
        this.popularRank = popularRank;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriceDescs(List<String> priceDescs) {
        this.priceDescs = priceDescs;
    }

    public void setRestaurantId(Integer restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setReviewComment(String reviewComment) {
        this.reviewComment = reviewComment;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTags(List<DCTagModel> tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }
}
