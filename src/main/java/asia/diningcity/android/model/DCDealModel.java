/*
 * Holds one deal, filled by Gson from JSON using the keys in each @SerializedName, or built from a
 * DCDealItemModel through init. Most members are plain getters and setters over the parsed fields.
 * init copies the item's fields across, derives a nested restaurant object and a fallback category
 * name. getReviewsInfo folds the review count and ratings into a cached DCDealReviewsInfoModel.
 * Several fields are wrapper types, so they read as null when the JSON omits their key, and
 * callers must check them before unboxing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import app.enums.BookingChannel;

import android.content.Context;

import asia.diningcity.android.R;
import java.util.List;

public class DCDealModel {
    @SerializedName("id")
    private int id;
    /**
     * Package-private, like timeSlotsListing; Gson fills it only when the response key matches
     * this spelling exactly, otherwise the list stays null.
     */
    @SerializedName("current_avaliable_time_slots")
    List<DCTimeslotNewModel> availableTimeSlots;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("cuisines")
    private List<DCCuisineModel> cuisines;
    @SerializedName("date_end")
    private String dateEnd;
    @SerializedName("date_start")
    private String dateStart;
    /**
     * Has no annotation, so Gson looks for a key spelled like the field name; it starts as false
     * but setDealAds can store null.
     */
    private Boolean isDealAds = false;
    /**
     * Primitive, so a missing key leaves 0 rather than null; the same holds for originalPrice, id
     * and isActive.
     */
    @SerializedName("deal_price")
    private float dealPrice;
    @SerializedName("description")
    private String description;
    /**
     * Wrapper type: null means the key was absent, which differs from false, and unboxing it
     * without a check throws a NullPointerException.
     */
    @SerializedName("enable_pre_pay")
    private Boolean enablePrePay;
    @SerializedName("is_active")
    private boolean isActive;
    @SerializedName("locations")
    private List<DCLocationModel> locations;
    @SerializedName("original_price")
    private float originalPrice;
    @SerializedName("restaurant_id")
    private Integer restaurantId;
    @SerializedName("restaurant_name")
    private String restaurantName;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("price_desc")
    private List<String> priceDesc;
    @SerializedName("reviews_count")
    private Integer reviewsCount;
    @SerializedName("term_condition")
    private String termCondition;
    @SerializedName("name")
    private String name;
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("recommends_count")
    private Integer recommendsCount;
    /**
     * Has no annotation, so Gson only fills it from a key spelled like the field name; init copies
     * it from the item model.
     */
    private Integer inventory;
    @SerializedName("restaurant")
    private DCRestaurantModel restaurant;
    @SerializedName("reviews_ratings")
    private DCRatingsModel reviewsRatings;
    @SerializedName("use_type")
    private BookingChannel useType;
    @SerializedName("use_type_humanize")
    private String useTypeHumanize;
    @SerializedName("deals_projects")
    private List<DCDealProjectModel> dealsProjects;
    @SerializedName("time_slots_listing")
    Boolean timeSlotsListing;

    /**
     * Cached object handed out by getReviewsInfo; it is not read from JSON under a reviews_info
     * style key.
     */
    private DCDealReviewsInfoModel reviewsInfo;
    /**
     * Starts at 1 and is never derived here; only setWalkInDealBookingCount changes it, and init
     * leaves it at 1.
     */
    private Integer walkInDealBookingCount = 1;

    /**
     * Builds a deal from a list item and returns null for null input; reviewsCount,
     * reviewsRatings, recommendsCount and reviewsInfo are not copied, so they keep their null
     * defaults.
     */
    public static DCDealModel init(DCDealItemModel dealItemModel) {
        if (dealItemModel == null) return null;
        DCDealModel dealModel = new DCDealModel();
        dealModel.setId(dealItemModel.getId());
        dealModel.setName(dealItemModel.getName());
        dealModel.setDescription(dealItemModel.getDescription());
        dealModel.setDateStart(dealItemModel.getDateStart());
        dealModel.setDateEnd(dealItemModel.getDateEnd());
        dealModel.setTermCondition(dealItemModel.getTermCondition());
        dealModel.setActive(dealItemModel.isActive());
        dealModel.setPictureUrl(dealItemModel.getPictureUrl());
        dealModel.setDealPrice(dealItemModel.getDealPrice());
        dealModel.setOriginalPrice(dealItemModel.getOriginalPrice());
        dealModel.setEnablePrePay(dealItemModel.getEnablePrePay());

        // One restaurant instance serves both branches, so the id and the name end up on the same
        // object. It is attached only when the id or the name is non-null; if both are null,
        // getRestaurant stays null. For example, id 5 with a null name gives a restaurant whose id
        // is 5 and whose name is unset.
        DCRestaurantModel restaurant = new DCRestaurantModel();
        if(dealItemModel.getRestaurantId() != null) {
            dealModel.setRestaurantId(dealItemModel.getRestaurantId());
            restaurant.setId(dealItemModel.getRestaurantId());
            dealModel.setRestaurant(restaurant);
        }
        if(dealItemModel.getRestaurantName() != null) {
            dealModel.setRestaurantName(dealItemModel.getRestaurantName());
            restaurant.setName(dealItemModel.getRestaurantName());
            dealModel.setRestaurant(restaurant);
        }
        dealModel.setPriceDesc(dealItemModel.getPriceDesc());
        dealModel.setLocations(dealItemModel.getLocations());
        dealModel.setCuisines(dealItemModel.getCuisines());
        dealModel.setLat(dealItemModel.getLat());
        dealModel.setLng(dealItemModel.getLng());
        dealModel.setDealAds(dealItemModel.isDealAds());
        dealModel.setTimeSlotsListing(dealItemModel.getTimeSlotsListing());
        dealModel.setAvailableTimeSlots(dealItemModel.getAvailableTimeSlots());
        // Only a null category triggers the fallback to the first cuisine's name, so an empty
        // string is kept as it is. For example, a null category with cuisines [A, B] yields A's
        // name, and a null category with an empty or null cuisine list stays null.
        dealModel.categoryName = dealItemModel.getCategoryName();
        if (dealItemModel.getCategoryName() == null && dealItemModel.getCuisines() != null && !dealItemModel.getCuisines().isEmpty()) {
            dealModel.categoryName = dealItemModel.getCuisines().get(0).name;
        }
        dealModel.setInventory(dealItemModel.getInventory());
        dealModel.setUseType(dealItemModel.getUseType());
        dealModel.setUseTypeHumanize(dealItemModel.getUseTypeHumanize());
        dealModel.setDealsProjects(dealItemModel.getDealsProjects());

        return dealModel;
    }

    public List<DCTimeslotNewModel> getAvailableTimeSlots() {
        return availableTimeSlots;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<DCCuisineModel> getCuisines() {
        return cuisines;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    /**
     * Returns the same field as isDealAds, so both can yield null after setDealAds(null).
     */
    public Boolean getDealAds() {
        return isDealAds;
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
     * Reuses the cached object, creating it on first use, and then overwrites its ratings and
     * count from this deal on every call. Values passed in through setReviewsInfo are therefore
     * replaced here. A null reviewsCount becomes 0, for example null gives 0 and 7 gives 7.
     * Callers share the one instance, so their changes to it last only until the next call.
     */
    public DCDealReviewsInfoModel getReviewsInfo() {
        if (reviewsInfo == null) {
            reviewsInfo = new DCDealReviewsInfoModel();
        }
        reviewsInfo.setReviewsRatings(reviewsRatings);
        reviewsInfo.setReviewsCount(reviewsCount != null ? reviewsCount : 0);
        return reviewsInfo;
    }

    public DCRatingsModel getReviewsRatings() {
        return reviewsRatings;
    }

    /**
     * Reads a dimension resource converted to whole pixels for the given context; the result does
     * not depend on any field of this deal.
     */
    public int getShortListHeight(Context context) {
        // dimension resource id
        return context.getResources().getDimensionPixelSize(R.dimen.dimen_dcdeal_model);
    }

    public String getTermCondition() {
        return termCondition;
    }

    public Boolean getTimeSlotsListing() {
        return timeSlotsListing;
    }

    public BookingChannel getUseType() {
        return useType;
    }

    public String getUseTypeHumanize() {
        return useTypeHumanize;
    }

    public Integer getWalkInDealBookingCount() {
        return walkInDealBookingCount;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Boxed return; an if test or a boolean assignment unboxes it and throws a
     * NullPointerException when the value is null.
     */
    public Boolean isDealAds() {
        return isDealAds;
    }

    /**
     * Reads the same field as isActive; setActive and setIsActive both write it, so either pair
     * stays consistent.
     */
    public boolean isIsActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAvailableTimeSlots(List<DCTimeslotNewModel> availableTimeSlots) {
        this.availableTimeSlots = availableTimeSlots;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setIsActive(boolean active) {
        isActive = active;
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

    public void setUseType(BookingChannel useType) {
        this.useType = useType;
    }

    public void setUseTypeHumanize(String useTypeHumanize) {
        this.useTypeHumanize = useTypeHumanize;
    }

    /**
     * Accepts null, which getWalkInDealBookingCount then returns in place of the default 1.
     */
    public void setWalkInDealBookingCount(Integer walkInDealBookingCount) {
        this.walkInDealBookingCount = walkInDealBookingCount;
    }
}
