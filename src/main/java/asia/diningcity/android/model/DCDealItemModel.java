/*
 * Represents one deal, either parsed from JSON through Gson, where most fields bind to the keys
 * named in their @SerializedName, or built by init from a DCRestaurantItemModel. The fields title,
 * isDealAds, reviewsInfo and inventory have no annotation, so their JSON key follows whatever
 * field naming the Gson instance uses. Most members are plain accessors. A few methods derive
 * values instead: getCuisinesString joins cuisine names, getMaxDiscount picks the largest discount
 * among the time slots, and getReviewsInfo assembles a reviews holder from the ratings and count
 * fields each time it is called.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import app.enums.BookingChannel;

import android.content.Context;

import asia.diningcity.android.R;

import java.util.ArrayList;
import java.util.List;

public class DCDealItemModel {

    @SerializedName("id")
    private        int    id;
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("date_start")
    private String dateStart;
    @SerializedName("date_end")
    private String dateEnd;
    @SerializedName("is_active")
    private boolean isActive;
    /**
     * Starts as false rather than null, and stays false unless setDealAds or the parsed data
     * supplies another value.
     */
    private Boolean isDealAds = false;
    @SerializedName("locations")
    private List<DCLocationModel> locations;
    @SerializedName("restaurant")
    private DCRestaurantModel restaurant;
    @SerializedName("cuisines")
    private List<DCCuisineModel> cuisines;
    @SerializedName("reviews_ratings")
    private DCRatingsModel reviewsRatings;
    @SerializedName("deal_price")
    private float dealPrice;
    @SerializedName("original_price")
    private float originalPrice;
    @SerializedName("recommends_count")
    private Integer      recommendsCount;
    @SerializedName("reviews_count")
    private Integer      reviewsCount;
    private DCDealReviewsInfoModel reviewsInfo;
    @SerializedName("lat")
    private Double       lat;
    @SerializedName("lng")
    private Double       lng;
    @SerializedName("restaurant_id")
    private Integer      restaurantId;
    @SerializedName("restaurant_name")
    private String       restaurantName;
    @SerializedName("category_name")
    private String       categoryName;
    @SerializedName("deals_projects")
    private List<DCDealProjectModel> dealsProjects;
    @SerializedName("can_buy_voucher") private Boolean  canBuyVoucher;
    /**
     * The misspelled key must match the incoming JSON exactly; correcting the spelling here would
     * leave the list null after parsing. getMaxDiscount reads from this list.
     */
    @SerializedName("current_avaliable_time_slots")
    List<DCTimeslotNewModel> availableTimeSlots;
    @SerializedName("access_code_data")
    DCAccessCodeDataModel accessCodeData;
    @SerializedName("price_desc")
    private List<String>  priceDesc;
    private Integer       inventory;//庫存
    @SerializedName("enable_pre_pay")
    private Boolean enablePrePay;
    @SerializedName("enable_verify_card")
    Boolean enableVerifyCard;
    @SerializedName("website_detail_url")
    private String       websiteDetailUrl;
    /**
     * Gson maps the JSON string onto a BookingChannel constant; a value that matches no constant
     * leaves this field null.
     */
    @SerializedName("use_type")
    private BookingChannel useType;
    @SerializedName("use_type_humanize")
    private String       useTypeHumanize;
    @SerializedName("term_condition")
    private String termCondition;
    @SerializedName("time_slots_listing")
    Boolean timeSlotsListing;

    /**
     * Copies the listing fields of a restaurant item into a new deal. Fields the item does not
     * carry, such as title, restaurant, reviewsRatings, time slots and useType, keep their
     * defaults.
     */
    public static DCDealItemModel init(DCRestaurantItemModel item){
        DCDealItemModel t    = new DCDealItemModel();
        t.id = item.getId();
        t.name = item.getName();
        t.description = item.getDescription();
        t.dateStart = item.getDateStart();
        t.dateEnd = item.getDateEnd();
        // True only when getActive() is non-null and equals 8; null and every other value give
        // false.
        t.isActive = (item.getActive() != null && item.getActive().equals(8)) ? true : false;
        t.pictureUrl = item.getPictureUrl();
        // When the item has no picture URL, its avatar URL is used in its place, and that may also
        // be null.
        if (t.pictureUrl == null) {
            t.pictureUrl = item.getAvatarUrl();
        }
        // A null price becomes 0f, and the checks below treat 0f as "no price", so a real zero
        // price looks the same as a missing one.
        t.dealPrice = (item.getDealPrice() != null ? item.getDealPrice().floatValue() : 0f);
        t.originalPrice = (item.getOriginalPrice() != null ? item.getOriginalPrice().floatValue() : 0f);
        // The deal price is added first and the original price second. For example, 88 and 128
        // give ["88.0", "128.0"] through String.valueOf(float). When both prices are 0, avgPrice
        // becomes the only entry, so the list is never empty.
        t.priceDesc = new ArrayList();
        if (t.dealPrice != 0f) {
            t.priceDesc.add(String.valueOf(t.dealPrice));
        }
        if (t.originalPrice != 0f) {
            t.priceDesc.add(String.valueOf(t.originalPrice));
        }
        if (t.priceDesc.size() == 0) {
            t.priceDesc.add(String.valueOf(item.avgPrice));
        }
        t.cuisines = item.getCuisines();
        t.locations = item.getLocations();
        // Writes to the source item, so calling init changes its argument as well as reading from
        // it.
        item.maxDiscount = null;
        t.categoryName = item.getCategoryName();
        // When the item has no category name, the first cuisine's name is used instead. With no
        // cuisines, the category name stays null.
        if (t.categoryName == null &&
                t.cuisines != null && t.cuisines.size() > 0) {
            t.categoryName = t.cuisines.get(0).name;
        }
        t.restaurantId = item.getRestaurantId();
        t.restaurantName = item.getRestaurantName();
        t.enablePrePay = item.getEnablePrePay();
        return t;
    }

    public DCAccessCodeDataModel getAccessCodeData() {
        return accessCodeData;
    }

    public List<DCTimeslotNewModel> getAvailableTimeSlots() {
        return availableTimeSlots;
    }

    public Boolean getCanBuyVoucher() {
        return canBuyVoucher;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<DCCuisineModel> getCuisines() {
        return cuisines;
    }

    /**
     * Joins cuisine names with a spaced bullet between them, so ["Italian", "Pizza"] becomes
     * "Italian • Pizza". A null or empty list returns null, not an empty string, and a null name
     * is appended as the text "null".
     */
    public String getCuisinesString(){
        if (cuisines == null || cuisines.isEmpty()) {
            return null;
        }
        StringBuilder cs = new StringBuilder();
        for (int i = 0; i < cuisines.size(); i++){
            cs.append(cuisines.get(i).getName());
            if (i < cuisines.size() - 1){
                cs.append(" \u2022 ");
            }
        }
        return cs.toString();
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public float getDealPrice() {
        return dealPrice;
    }

    public List<DCDealProjectModel> getDealsProjects() {
        return dealsProjects;
    }

    public String getDescription() {
        return description;
    }

    public Boolean getEnablePrePay() {
        return enablePrePay;
    }

    public Boolean getEnableVerifyCard() {
        return enableVerifyCard;
    }

    public int getId() {
        return id;
    }

    public Integer getInventory() {
        return inventory;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public List<DCLocationModel> getLocations() {
        return locations;
    }

    /**
     * Returns the formatted discount text of the slot whose digits form the largest number. Slots
     * with null text are skipped.
     */
    public String getMaxDiscount(){
        if (availableTimeSlots == null || availableTimeSlots.isEmpty()) {
            return null;
        }
        String maxDiscount = null;
        int newMax1 = 0;
        for (DCTimeslotNewModel time : availableTimeSlots){
            if (time.getFormatedDiscount() == null) {
                continue;
            }
            try {
                // Every non-digit character is removed before parsing. For example, "-15%" becomes
                // 15 and "1.5x" becomes 15. Text with no digits becomes "", and digit runs too
                // long for an int make parseInt throw; the catch logs either case and moves on to
                // the next slot.
                String str = time.getFormatedDiscount().replaceAll("[^0-9]", "");
                int curDiscount = Integer.parseInt(str);
                // The comparison is strict and starts from 0. Equal discounts keep the first slot
                // found, and if every slot parses to 0 the method returns null.
                if (newMax1 < curDiscount) {
                    newMax1 = curDiscount;
                    maxDiscount = time.getFormatedDiscount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return maxDiscount;
    }

    public String getName() {
        return name;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public List<String> getPriceDesc() {
        return priceDesc;
    }

    public Integer getRecommendsCount() {
        return recommendsCount;
    }

    public DCRestaurantModel getRestaurant() {
        return restaurant;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    /**
     * Creates the holder on first use and reuses it after that. Every call overwrites its ratings
     * and count with this object's reviewsRatings and reviewsCount, so values set on a holder
     * passed to setReviewsInfo are replaced.
     */
    public DCDealReviewsInfoModel getReviewsInfo() {
        if (this.reviewsInfo == null){
            this.reviewsInfo = new DCDealReviewsInfoModel();
        }
        this.reviewsInfo.setReviewsRatings(this.reviewsRatings);
        this.reviewsInfo.setReviewsCount(this.reviewsCount);
        return reviewsInfo;
    }

    public DCRatingsModel getReviewsRatings() {
        return reviewsRatings;
    }

    /**
     * Reads the fixed list-item height dimension, rounded to whole pixels, and ignores the deal's
     * own data.
     */
    public int getShortListHeight(Context context) {
        int screenHeight = context.getResources().getDimensionPixelSize(R.dimen.deal_list_item_height);
        return screenHeight;
    }

    public String getTermCondition() {
        return termCondition;
    }

    public Boolean getTimeSlotsListing() {
        return timeSlotsListing;
    }

    public String getTitle() {
        return title;
    }

    public BookingChannel getUseType() {
        return useType;
    }

    public String getUseTypeHumanize() {
        return useTypeHumanize;
    }

    public String getWebsiteDetailUrl() {
        return websiteDetailUrl;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Returns the boxed field. setDealAds accepts null, and a caller that unboxes the result would
     * then throw a NullPointerException.
     */
    public Boolean isDealAds() {
        return isDealAds;
    }

    public void setAccessCodeData(DCAccessCodeDataModel accessCodeData) {
        this.accessCodeData = accessCodeData;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAvailableTimeSlots(List<DCTimeslotNewModel> availableTimeSlots) {
        this.availableTimeSlots = availableTimeSlots;
    }

    public void setCanBuyVoucher(Boolean canBuyVoucher) {
        this.canBuyVoucher = canBuyVoucher;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCuisines(List<DCCuisineModel> cuisines) {
        this.cuisines = cuisines;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDealAds(Boolean dealAds) {
        isDealAds = dealAds;
    }

    public void setDealPrice(float dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setDealsProjects(List<DCDealProjectModel> dealsProjects) {
        this.dealsProjects = dealsProjects;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnablePrePay(Boolean enablePrePay) {
        this.enablePrePay = enablePrePay;
    }

    public void setEnableVerifyCard(Boolean enableVerifyCard) {
        this.enableVerifyCard = enableVerifyCard;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setLocations(List<DCLocationModel> locations) {
        this.locations = locations;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPriceDesc(List<String> priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setRecommendsCount(Integer recommendsCount) {
        this.recommendsCount = recommendsCount;
    }

    public void setRestaurant(DCRestaurantModel restaurant) {
        this.restaurant = restaurant;
    }

    public void setRestaurantId(Integer restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public void setReviewsInfo(DCDealReviewsInfoModel reviewsInfo) {
        this.reviewsInfo = reviewsInfo;
    }

    public void setReviewsRatings(DCRatingsModel reviewsRatings) {
        this.reviewsRatings = reviewsRatings;
    }

    public void setTermCondition(String termCondition) {
        this.termCondition = termCondition;
    }

    public void setTimeSlotsListing(Boolean timeSlotsListing) {
        this.timeSlotsListing = timeSlotsListing;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseType(BookingChannel useType) {
        this.useType = useType;
    }

    public void setUseTypeHumanize(String useTypeHumanize) {
        this.useTypeHumanize = useTypeHumanize;
    }

    public void setWebsiteDetailUrl(String websiteDetailUrl) {
        this.websiteDetailUrl = websiteDetailUrl;
    }

    /**
     * Holds a project and a code string. Because the class is non-static, creating it with new
     * needs an enclosing DCDealItemModel instance.
     */
    public class DCAccessCodeDataModel {
        String project;
        String code;

        public String getProject() {
            return project;
        }

        public String getCode() {
            return code;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
