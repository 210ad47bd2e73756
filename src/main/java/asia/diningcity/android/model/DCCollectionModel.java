/*
 * Gson-mapped description of a collection: names, banner and cover image URLs, an untyped item
 * list, seats, dates, sort options and header and intro text. init builds a partial instance from
 * a DCDealCategoryModel. Sort selection is not stored here but in the isSelected flag of each
 * DCSortModel in sorts. getSelectedSort and getSelectedSortIndex report the first flagged entry,
 * and setSelectedSort rewrites every flag so that at most one is set. DCSeatModel pairs a seat
 * number with a selection flag.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import app.enums.MediaType;

import java.io.Serializable;
import java.util.List;

public class DCCollectionModel implements Serializable {
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;
    @SerializedName("banner_url")
    public String bannerUrl;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("app_banner_url")
    public String appBannerUrl;
    @SerializedName("app_cover_url")
    public String appCoverUrl;
    /**
     * Declared with a wildcard, so callers must cast elements themselves; nothing here ties their
     * type to itemType.
     */
    @SerializedName("items")
    public List<?> items;
    @SerializedName("item_type")
    public String itemType;
    @SerializedName("desc")
    public String desc;
    @SerializedName("description")
    public String description;
    @SerializedName("seats")
    private List<DCSeatModel> seats;
    @SerializedName("dates")
    private List<DCAvailabilityModel> dates;
    /**
     * A primitive, so it reads false when the JSON has no show_map, unlike the Integer counts
     * below, which stay null.
     */
    @SerializedName("show_map")
    private boolean showMap;
    @SerializedName("items_count")
    private Integer itemsCount;
    @SerializedName("sort")
    private List<DCSortModel> sorts;
    @SerializedName("guide_deal_ships_count")
    private Integer guideDealShipsCount;
    @SerializedName("header_style")
    private MediaType headerStyle;
    @SerializedName("intro_title")
    private String introTitle;
    @SerializedName("intro_desc")
    private String introDesc;
    @SerializedName("intro_action_url")
    private String introActionUrl;

    /**
     * Returns null for null input; only id, name, the four image URLs and itemType are copied, so
     * items, seats, dates, sorts and the intro fields stay null and showMap stays false.
     */
    public static DCCollectionModel init(DCDealCategoryModel dealCategoryModel){
        if(dealCategoryModel == null)   return null;
        DCCollectionModel collectionModel = new DCCollectionModel();
        collectionModel.setId(dealCategoryModel.getId());
        collectionModel.setName(dealCategoryModel.getName());
        collectionModel.setBannerUrl(dealCategoryModel.getBannerUrl());
        collectionModel.setCoverUrl(dealCategoryModel.getCoverUrl());
        collectionModel.setItemType(dealCategoryModel.getItemType());
        collectionModel.setAppBannerUrl(dealCategoryModel.getAppBannerUrl());
        collectionModel.setAppCoverUrl(dealCategoryModel.getAppCoverUrl());
        return collectionModel;
    }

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

    public List<DCAvailabilityModel> getDates() {
        return dates;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescription() {
        return description;
    }

    public Integer getGuideDealShipsCount() {
        return guideDealShipsCount;
    }

    public MediaType getHeaderStyle() {
        return headerStyle;
    }

    public Integer getId() {
        return id;
    }

    public String getIntroActionUrl() {
        return introActionUrl;
    }

    public String getIntroDesc() {
        return introDesc;
    }

    public String getIntroTitle() {
        return introTitle;
    }

    public String getItemType() {
        return itemType;
    }

    public List<?> getItems() {
        return items;
    }

    public Integer getItemsCount() {
        return itemsCount;
    }

    public String getName() {
        return name;
    }

    public List<DCSeatModel> getSeats() {
        return seats;
    }

    /**
     * Returns the first sort whose isSelected flag is true, or null when the list is null, empty
     * or has no flagged entry.
     */
    public DCSortModel getSelectedSort(){
        if(sorts==null || sorts.isEmpty())  return null;
        for(DCSortModel thisSort: sorts){
            if(thisSort.isSelected)  return  thisSort;
        }
        return null;
    }

    /**
     * Gives the list position of the first flagged sort, or -1 when there is none; flags [false,
     * true, true] give 1.
     */
    public int getSelectedSortIndex(){
        if(sorts==null || sorts.isEmpty())  return -1;
        int index = 0;
        for(DCSortModel thisSort: sorts){
            if(thisSort.isSelected)  return  index;
            index++;
        }
        return -1;
    }

    public List<DCSortModel> getSorts() {
        return sorts;
    }

    public boolean isShowMap() {
        return showMap;
    }

    public void setAppBannerUrl(String appBannerUrl) {
        this.appBannerUrl = appBannerUrl;
    }

    public void setAppCoverUrl(String appCoverUrl) {
        this.appCoverUrl = appCoverUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDates(List<DCAvailabilityModel> dates) {
        this.dates = dates;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGuideDealShipsCount(Integer guideDealShipsCount) {
        this.guideDealShipsCount = guideDealShipsCount;
    }

    public void setHeaderStyle(MediaType headerStyle) {
        this.headerStyle = headerStyle;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntroActionUrl(String introActionUrl) {
        this.introActionUrl = introActionUrl;
    }

    public void setIntroDesc(String introDesc) {
        this.introDesc = introDesc;
    }

    public void setIntroTitle(String introTitle) {
        this.introTitle = introTitle;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public void setItemsCount(Integer itemsCount) {
        this.itemsCount = itemsCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeats(List<DCSeatModel> seats) {
        this.seats = seats;
    }

    /**
     * A negative index returns early and leaves the flags as they were, while an index past the
     * end clears every flag because no position matches. For three sorts, index 1 gives [false,
     * true, false] and index 5 gives [false, false, false].
     */
    public void setSelectedSort(int index) {
        if(index <0)   return;
        if(sorts == null || sorts.size() == 0)  return;
        for(int i = 0; i<sorts.size();i++){
            sorts.get(i).isSelected = index==i? true:false;
        }
    }

    public void setShowMap(boolean showMap) {
        this.showMap = showMap;
    }

    public void setSorts(List<DCSortModel> sorts) {
        this.sorts = sorts;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing
     * DCCollectionModel, and Java serialization of a seat also writes that collection.
     */
    public class DCSeatModel implements Serializable {
        @SerializedName("seat")
        private int seat;
        /**
         * Boxed and false by default; setSelected(null) makes getSelected return null, so callers
         * that unbox it must allow for that.
         */
        private Boolean isSelected = false;

        public int getSeat() {
            return seat;
        }

        public Boolean getSelected() {
            return isSelected;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        public void setSelected(Boolean selected) {
            isSelected = selected;
        }
    }
}
