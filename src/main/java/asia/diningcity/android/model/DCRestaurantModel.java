/*
 * Models one restaurant as read from JSON. Each annotated field takes its value from the key named
 * in its @SerializedName, and each field of the outer class has a getter and a setter over the
 * same storage. Four inner classes carry the nested award, booking configuration, booking and
 * cancel-policy objects, and the booking configuration holds the booking and cancel-policy ones.
 * copy() builds a second instance by writing this one to a JSON string and parsing it back. Two
 * methods work out values instead of returning a field: getCuisinesString() joins cuisine names
 * into one line, and getPosition() turns the nullable coordinates into a MapPosition for the
 * RestaurantModel interface.
 */
package asia.diningcity.android.model;

import json.JsonSerializer;

import com.google.gson.annotations.SerializedName;

import app.enums.MerchantStatus;

import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.data.MapPosition;
import asia.diningcity.android.utilities.AppUtils2;

import java.util.List;

public class DCRestaurantModel implements RestaurantModel {

    /**
     * Declared non-static, so each instance belongs to an enclosing DCRestaurantModel. Code
     * outside the outer class must create one as outerInstance.new DCAwardModel().
     */
    public class DCAwardModel {

        /**
         * The JSON key is "title"; the m prefix exists only on the Java side and does not change
         * what is read.
         */
        @SerializedName("title")
        private String mTitle;

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }
    }

    public class DCBookConfigModel {
        private DCBookingModel booking;

        @SerializedName("booking_notes")
        private List<DCBookingNoteModel> bookingNotes;

        private DCCancelPolicyModel cancel;

        public DCBookingModel getBooking() {
            return booking;
        }

        public List<DCBookingNoteModel> getBookingNotes() {
            return bookingNotes;
        }

        public DCCancelPolicyModel getCancel() {
            return cancel;
        }

        public void setBooking(DCBookingModel booking) {
            this.booking = booking;
        }

        public void setBookingNotes(List<DCBookingNoteModel> bookingNotes) {
            this.bookingNotes = bookingNotes;
        }

        public void setCancel(DCCancelPolicyModel cancel) {
            this.cancel = cancel;
        }
    }

    /**
     * Of its four fields, only warning has a getter and setter in this class; checkbox, required
     * and warningSubtitle have no accessors here.
     */
    public class DCBookingModel {
        private String checkbox;
        /**
         * A Boolean object rather than a primitive, so it is null, not false, when no value was
         * supplied.
         */
        private Boolean required;
        private String warning;

        @SerializedName("warning_subtitle")
        private String warningSubtitle;

        public String getWarning() {
            return warning;
        }

        public void setWarning(String warning) {
            this.warning = warning;
        }
    }

    /**
     * Wraps the single policy string held under the booking configuration's cancel object.
     */
    public class DCCancelPolicyModel {
        private String policy;

        public String getPolicy() {
            return policy;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }
    }

    @SerializedName("account_manager")
    private DCAccountManagerModel accountManager;

    /**
     * The JSON key "active" is read into the MerchantStatus enum type. The accessors use the name
     * activeType, not the key.
     */
    @SerializedName("active")
    private MerchantStatus activeType;

    @SerializedName("address")
    public String address;

    @SerializedName("ai_disclaimer")
    private String aiDisclaimer;

    @SerializedName("avatar_url")
    public String avatarUrl;

    /**
     * The numeric price. formatAvgPrice below is read from its own key, and neither value is
     * computed from the other in this class.
     */
    @SerializedName("avg_price")
    public Double avgPrice;

    @SerializedName("award")
    private DCAwardModel award;

    @SerializedName("basic_info")
    public DCBasicInfoModel basicInfo;

    @SerializedName("book_config")
    private DCBookConfigModel bookConfig;

    @SerializedName("booking_enabled")
    private Boolean bookingEnabled;

    @SerializedName("brands")
    private List<RestaurantBrandModel> brands;

    @SerializedName("can_review")
    private Boolean canReview;

    @SerializedName("capacity_desc")
    private String capacityDesc;

    @SerializedName("capacity_desc_text")
    private String capacityDescText;

    @SerializedName("courses")
    private List<String> courses;

    @SerializedName("cover")
    public String cover;

    /**
     * The explicit null matches the default value. getCuisinesString() treats a null list and an
     * empty list the same way.
     */
    @SerializedName("cuisines")
    public List<DCFilterBaseModel> cuisines = null;

    @SerializedName("description")
    private String description;

    @SerializedName("dirname")
    public String dirname;

    @SerializedName("discount_explanation")
    private String discountExplanation;

    @SerializedName("discount_humanize")
    private String discountHumanize;

    @SerializedName("distance")
    public Double distance;

    /**
     * Read from a separate key from distance above; the two values are stored independently and
     * never synchronised here.
     */
    @SerializedName("distance_to_restaurant")
    private Double distanceToRestaurant;

    @SerializedName("email")
    private String email;

    @SerializedName("extras")
    private List<DCFilterBaseModel> extras;

    @SerializedName("format_avg_price")
    public String formatAvgPrice;

    /**
     * The accessors drop the "is" prefix and are named getGourmetClubWine() and
     * setGourmetClubWine().
     */
    @SerializedName("is_gourmet_club_wine")
    public Boolean isGourmetClubWine;

    @SerializedName("highlight_tag")
    private DCTagModel highlightTag;

    @SerializedName("id")
    public Integer id;

    @SerializedName("landmarks")
    private List<DCFilterBaseModel> landmarks;

    /**
     * lat and lng are nullable Doubles. getPosition() substitutes 0 for whichever of them is null.
     */
    @SerializedName("lat")
    public Double lat;

    @SerializedName("learn_status")
    public String learnStatus;

    private List<DCRestaurantPictureModel> licenses;

    @SerializedName("lng")
    public Double lng;

    @SerializedName("localized_discount_explanation")
    private String localizedDiscountExplanation;

    @SerializedName("localized_opening_hour")
    public String localizedOpeningHour;

    @SerializedName("location")
    public DCFilterBaseModel location;

    @SerializedName("locations")
    private List<DCFilterBaseModel> locations;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("max_discount")
    public String maxDiscount;

    @SerializedName("max_group_size")
    private Integer maxGroupSize;

    @SerializedName("meal_group_name")
    private String mealGroupName;

    @SerializedName("meals_with_price")
    private List<MealWithPriceModel> mealsWithPrice;

    @SerializedName("menus_count")
    private Integer menusCount;

    @SerializedName("michelin_stars")
    public Integer michelinStars;

    @SerializedName("michelin_stars_text")
    private String michelinStarsText;

    @SerializedName("name")
    public String name;

    @SerializedName("new_system")
    private Boolean newSystem;

    @SerializedName("not_display_comment")
    private Boolean notDisplayComment;

    /**
     * A structured DCOpenHourModel read from "open_hour". It is separate from the string fields
     * openingHour and localizedOpeningHour, and setting one does not update the others.
     */
    @SerializedName("open_hour")
    private DCOpenHourModel openHour;

    @SerializedName("opening_hour")
    public String openingHour;

    @SerializedName("phone")
    public String phone;

    @SerializedName("pictures")
    private List<DCEventPhotoModel> pictures;

    @SerializedName("price_class")
    public String priceClass;

    @SerializedName("prices")
    private List<String> prices;

    @SerializedName("privacy_policy_url")
    private String privacyPolicyUrl;

    @SerializedName("ratings_avg")
    public Double ratingsAvg;

    @SerializedName("recommends_count")
    private Integer recommendsCount;

    @SerializedName("region")
    public DCRegionModel region;

    @SerializedName("region_id")
    private Integer regionId;

    /**
     * Typed Object, so its runtime type is whatever the deserializer produced for this key.
     * Callers must check that type before casting.
     */
    @SerializedName("reservation_type")
    private Object reservationType;

    @SerializedName("restaurant_logo")
    private String restaurantLogo;

    @SerializedName("reviews_count")
    private Integer reviewsCount;

    @SerializedName("reviews_ratings")
    private DCRatingsModel reviewsRatings;

    /**
     * No JSON key is named for this field; within this class only setSearchKeyword() gives it a
     * value.
     */
    private String searchKeyword;

    @SerializedName("share_url")
    private String shareUrl;

    @SerializedName("show_ai_disclaimer")
    private Boolean showAiDisclaimer;

    @SerializedName("status_name")
    public String statusName;

    @SerializedName("tags")
    public List<DCTagModel> tags = null;

    @SerializedName("terms_and_conditions_url")
    private String termsAndConditionsUrl;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("tos")
    public String tos;

    @SerializedName("tos_url")
    public String tosUrl;

    @SerializedName("website_detail_url")
    private String websiteDetailUrl;

    @SerializedName("wide_picture")
    private String widePicture;

    /**
     * Starts as Boolean.FALSE, so isRestaurantAd() returns false rather than null unless
     * deserialization or setRestaurantAd() replaces the value.
     */
    private Boolean isRestaurantAd = Boolean.FALSE;

    // Deep copy through a JSON round trip
    public DCRestaurantModel copy() {
        Class<DCRestaurantModel> modelClass = DCRestaurantModel.class;
        JsonSerializer serializer = new JsonSerializer();

        // The copy can only hold what this string holds. Any field the serializer leaves out comes
        // back in the copy at whatever the parsing step gives it.
        String json = serializer.toJson(this);

        // The result is a separate object built from the string, so later setter calls on the copy
        // do not change this instance's own fields. Each call formats and parses the whole model,
        // including every list, so the cost grows with the amount of data held.
        return (DCRestaurantModel) serializer.fromJson(modelClass, json);
    }

    public DCAccountManagerModel getAccountManager() {
        return accountManager;
    }

    public MerchantStatus getActiveType() {
        return activeType;
    }

    public String getAddress() {
        return address;
    }

    public String getAiDisclaimer() {
        return aiDisclaimer;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Double getAvgPrice() {
        return avgPrice;
    }

    public DCAwardModel getAward() {
        return award;
    }

    public DCBasicInfoModel getBasicInfo() {
        return basicInfo;
    }

    public DCBookConfigModel getBookConfig() {
        return bookConfig;
    }

    public Boolean getBookingEnabled() {
        return bookingEnabled;
    }

    public List<RestaurantBrandModel> getBrands() {
        return brands;
    }

    public String getCapacityDesc() {
        return capacityDesc;
    }

    public String getCapacityDescText() {
        return capacityDescText;
    }

    public Boolean getCanReview() {
        return canReview;
    }

    public List<String> getCourses() {
        return courses;
    }

    public String getCover() {
        return cover;
    }

    public List<DCFilterBaseModel> getCuisines() {
        return cuisines;
    }

    /**
     * Joins cuisine names into one line, each followed by a separator. For names Italian, X and
     * Pizza, where AppUtils2.isEmptyString() reports X as empty, the loop builds "Italian • Pizza
     * • ". That text then goes to AdapterUtils.substringTrimmed(3, 0, ...), where 3 equals the
     * length of the separator after the last name. A null list, an empty list, or a list whose
     * names are all reported empty returns an empty string without that call.
     */
    public String getCuisinesString() {
        StringBuilder cuisinesBuilder = new StringBuilder();
        String cuisines = "";

        // The local is used only for the null and empty check. The loop below iterates
        // this.cuisines, which is the same reference.
        List<DCFilterBaseModel> list = this.cuisines;

        if (list != null && !list.isEmpty()) {
            // A null element in the list throws NullPointerException at iterator.getName().
            for (DCFilterBaseModel iterator : this.cuisines) {
                if (AppUtils2.isEmptyString(iterator.getName())) {
                    continue;
                }

                cuisinesBuilder.append(iterator.getName());
                // The separator is a space, the bullet character U+2022 and a space, three
                // characters in all, which is the count passed to substringTrimmed().
                cuisinesBuilder.append(" \u2022 ");
            }

            cuisines = cuisinesBuilder.toString();

            // Skips the trimming call when every name was skipped and nothing was appended, so
            // substringTrimmed() never receives an empty string.
            if (!cuisines.isEmpty()) {
                cuisines = AdapterUtils.substringTrimmed(3, 0, cuisines);
            }
        }

        return cuisines;
    }

    public String getDescription() {
        return description;
    }

    public String getDirname() {
        return dirname;
    }

    public String getDiscountExplanation() {
        return discountExplanation;
    }

    public String getDiscountHumanize() {
        return discountHumanize;
    }

    public Double getDistance() {
        return distance;
    }

    public Double getDistanceToRestaurant() {
        return distanceToRestaurant;
    }

    public String getEmail() {
        return email;
    }

    public List<DCFilterBaseModel> getExtras() {
        return extras;
    }

    public String getFormatAvgPrice() {
        return formatAvgPrice;
    }

    public Boolean getGourmetClubWine() {
        return isGourmetClubWine;
    }

    public DCTagModel getHighlightTag() {
        return highlightTag;
    }

    /**
     * Returns the boxed Integer, which is null when no id was read or set.
     */
    @Override
    public Integer getId() {
        return id;
    }

    public List<DCFilterBaseModel> getLandmarks() {
        return landmarks;
    }

    public Double getLat() {
        return lat;
    }

    public String getLearnStatus() {
        return learnStatus;
    }

    public List<DCRestaurantPictureModel> getLicenses() {
        return licenses;
    }

    public Double getLng() {
        return lng;
    }

    public String getLocalizedDiscountExplanation() {
        return localizedDiscountExplanation;
    }

    public String getLocalizedOpeningHour() {
        return localizedOpeningHour;
    }

    public DCFilterBaseModel getLocation() {
        return location;
    }

    public List<DCFilterBaseModel> getLocations() {
        return locations;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public Integer getMaxGroupSize() {
        return maxGroupSize;
    }

    public String getMealGroupName() {
        return mealGroupName;
    }

    public List<MealWithPriceModel> getMealsWithPrice() {
        return mealsWithPrice;
    }

    public Integer getMenusCount() {
        return menusCount;
    }

    public Integer getMichelinStars() {
        return michelinStars;
    }

    public String getMichelinStarsText() {
        return michelinStarsText;
    }

    @Override
    public String getName() {
        return name;
    }

    public Boolean getNewSystem() {
        return newSystem;
    }

    public Boolean getNotDisplayComment() {
        return notDisplayComment;
    }

    public DCOpenHourModel getOpenHour() {
        return openHour;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public String getPhone() {
        return phone;
    }

    public List<DCEventPhotoModel> getPictures() {
        return pictures;
    }

    @Override
    public MapPosition getPosition() {
        // Each coordinate falls back to 0 on its own, so lat 31.2 with a null lng gives
        // MapPosition(31.2, 0). The null checks also stop auto-unboxing of a null Double from
        // throwing.
        return new MapPosition(this.lat != null ? this.lat : 0, this.lng != null ? this.lng : 0);
    }

    public String getPriceClass() {
        return priceClass;
    }

    public List<String> getPrices() {
        return prices;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public Double getRatingsAvg() {
        return ratingsAvg;
    }

    public Integer getRecommendsCount() {
        return recommendsCount;
    }

    public DCRegionModel getRegion() {
        return region;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public Object getReservationType() {
        return reservationType;
    }

    public String getRestaurantLogo() {
        return restaurantLogo;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public DCRatingsModel getReviewsRatings() {
        return reviewsRatings;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Boolean getShowAiDisclaimer() {
        return showAiDisclaimer;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<DCTagModel> getTags() {
        return tags;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTos() {
        return tos;
    }

    public String getTosUrl() {
        return tosUrl;
    }

    public String getWebsiteDetailUrl() {
        return websiteDetailUrl;
    }

    public String getWidePicture() {
        return widePicture;
    }

    /**
     * Named after the field but returns a Boolean object, so it returns null if
     * setRestaurantAd(null) was called.
     */
    public Boolean isRestaurantAd() {
        return isRestaurantAd;
    }

    public void setAccountManager(DCAccountManagerModel accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * The parameter is called activityType, but the value goes into the activeType field.
     */
    public void setActiveType(MerchantStatus activityType) {
        this.activeType = activityType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAiDisclaimer(String aiDisclaimer) {
        this.aiDisclaimer = aiDisclaimer;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAvgPrice(Double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setAward(DCAwardModel award) {
        this.award = award;
    }

    public void setBasicInfo(DCBasicInfoModel basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setBookConfig(DCBookConfigModel bookConfig) {
        this.bookConfig = bookConfig;
    }

    public void setBookingEnabled(Boolean bookingEnabled) {
        this.bookingEnabled = bookingEnabled;
    }

    public void setBrands(List<RestaurantBrandModel> brands) {
        this.brands = brands;
    }

    public void setCapacityDesc(String capacityDesc) {
        this.capacityDesc = capacityDesc;
    }

    /**
     * The parameter name differs from the field, but the value is stored in capacityDescText.
     */
    public void setCapacityDescText(String capacityDescriptionText) {
        this.capacityDescText = capacityDescriptionText;
    }

    public void setCanReview(Boolean canReview) {
        this.canReview = canReview;
    }

    public void setCourses(List<String> courses) {
        this.courses = courses;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCuisines(List<DCFilterBaseModel> cuisines) {
        this.cuisines = cuisines;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirname(String dirname) {
        this.dirname = dirname;
    }

    public void setDiscountExplanation(String discountExplanation) {
        this.discountExplanation = discountExplanation;
    }

    public void setDiscountHumanize(String discountHumanize) {
        this.discountHumanize = discountHumanize;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDistanceToRestaurant(Double distanceToRestaurant) {
        this.distanceToRestaurant = distanceToRestaurant;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtras(List<DCFilterBaseModel> extras) {
        this.extras = extras;
    }

    public void setFormatAvgPrice(String formatAvgPrice) {
        this.formatAvgPrice = formatAvgPrice;
    }

    public void setGourmetClubWine(Boolean gourmetClubWine) {
        this.isGourmetClubWine = gourmetClubWine;
    }

    public void setHighlightTag(DCTagModel highlightTag) {
        this.highlightTag = highlightTag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLandmarks(List<DCFilterBaseModel> landmarks) {
        this.landmarks = landmarks;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLearnStatus(String learnStatus) {
        this.learnStatus = learnStatus;
    }

    public void setLicenses(List<DCRestaurantPictureModel> licenses) {
        this.licenses = licenses;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Writes the localized explanation only; discountExplanation stays unchanged.
     */
    public void setLocalizedDiscountExplanation(String localizedDiscExplanation) {
        this.localizedDiscountExplanation = localizedDiscExplanation;
    }

    public void setLocalizedOpeningHour(String localizedOpeningHour) {
        this.localizedOpeningHour = localizedOpeningHour;
    }

    public void setLocation(DCFilterBaseModel location) {
        this.location = location;
    }

    public void setLocations(List<DCFilterBaseModel> locations) {
        this.locations = locations;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMaxDiscount(String maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public void setMaxGroupSize(Integer maxGroupSize) {
        this.maxGroupSize = maxGroupSize;
    }

    public void setMealGroupName(String mealGroupName) {
        this.mealGroupName = mealGroupName;
    }

    public void setMealsWithPrice(List<MealWithPriceModel> mealsWithPrice) {
        this.mealsWithPrice = mealsWithPrice;
    }

    public void setMenusCount(Integer menusCount) {
        this.menusCount = menusCount;
    }

    public void setMichelinStars(Integer michelinStars) {
        this.michelinStars = michelinStars;
    }

    public void setMichelinStarsText(String michelinStarsText) {
        this.michelinStarsText = michelinStarsText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewSystem(Boolean newSystem) {
        this.newSystem = newSystem;
    }

    public void setNotDisplayComment(Boolean notDisplayComment) {
        this.notDisplayComment = notDisplayComment;
    }

    /**
     * Stores into the structured openHour field, not into the string field openingHour.
     */
    public void setOpenHour(DCOpenHourModel openingHours) {
        this.openHour = openingHours;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictures(List<DCEventPhotoModel> pictures) {
        this.pictures = pictures;
    }

    public void setPriceClass(String priceClass) {
        this.priceClass = priceClass;
    }

    public void setPrices(List<String> prices) {
        this.prices = prices;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    /**
     * Overwrites the value read from "ratings_avg"; nothing here recomputes it from
     * reviewsRatings.
     */
    public void setRatingsAvg(Double rating) {
        this.ratingsAvg = rating;
    }

    public void setRecommendsCount(Integer recommendsCount) {
        this.recommendsCount = recommendsCount;
    }

    public void setRegion(DCRegionModel region) {
        this.region = region;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public void setReservationType(Object reservationType) {
        this.reservationType = reservationType;
    }

    /**
     * Accepts null, which replaces the FALSE default and makes isRestaurantAd() return null.
     */
    public void setRestaurantAd(Boolean restaurantAd) {
        isRestaurantAd = restaurantAd;
    }

    public void setRestaurantLogo(String restaurantLogo) {
        this.restaurantLogo = restaurantLogo;
    }

    public void setReviewsCount(Integer reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public void setReviewsRatings(DCRatingsModel reviewsRatings) {
        this.reviewsRatings = reviewsRatings;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowAiDisclaimer(Boolean showAiDisclaimer) {
        this.showAiDisclaimer = showAiDisclaimer;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setTags(List<DCTagModel> tags) {
        this.tags = tags;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTos(String tos) {
        this.tos = tos;
    }

    public void setTosUrl(String tosUrl) {
        this.tosUrl = tosUrl;
    }

    public void setWebsiteDetailUrl(String websiteDetailUrl) {
        this.websiteDetailUrl = websiteDetailUrl;
    }

    public void setWidePicture(String widePicture) {
        this.widePicture = widePicture;
    }
}
