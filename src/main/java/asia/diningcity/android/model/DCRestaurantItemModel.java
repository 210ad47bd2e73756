/*
 * Models one restaurant entry in a listing that Gson parses, with prices, images, location,
 * cuisines, tags and the time slots still open. The JSON can name the restaurant through id and
 * name or through restaurantId and restaurantName. DCRestaurantV1Model.init chooses between the
 * two. Two helpers build resized image links from pictureUrl and coverUrl through one shared
 * private method that appends a resize query.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCRestaurantItemModel {
    @SerializedName("active")
    private Integer active;
    /**
     * Stays null when the key is absent, so callers must tell null apart from an empty list.
     */
    @SerializedName("available_time_slots")
    private List<DCTimeslotNewModel> availableTimeSlots;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * This field is public, like formatAvgPrice and maxDiscount, and DCRestaurantV1Model.init
     * reads it directly instead of through the getter.
     */
    @SerializedName("avg_price")
    public Double avgPrice;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("cuisines")
    private List<DCCuisineModel> cuisines;
    @SerializedName("cuisines_string")
    private String cuisinesString;
    @SerializedName("date_end")
    private String dateEnd;
    @SerializedName("date_start")
    private String dateStart;
    @SerializedName("deal_price")
    private Double dealPrice;
    @SerializedName("description")
    private String description;
    @SerializedName("distance")
    private Double distance;
    @SerializedName("enable_pre_pay")
    private Boolean enablePrePay;
    /**
     * This is ready-made text, separate from the numeric avgPrice; neither value is derived from
     * the other here.
     */
    @SerializedName("format_avg_price")
    public String formatAvgPrice;
    /**
     * id and restaurantId are independent keys. DCRestaurantV1Model.init uses restaurantId first
     * and falls back to id.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * lat and lng sit at the top level beside location and locations, which are parsed separately
     * and not kept in step with them.
     */
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("location")
    private DCLocationModel location;
    @SerializedName("locations")
    private List<DCLocationModel> locations;
    @SerializedName("max_discount")
    public String maxDiscount;
    @SerializedName("name")
    private String name;
    @SerializedName("original_price")
    private Double originalPrice;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("ratings_avg")
    private Double ratingsAvg;
    @SerializedName("restaurant_id")
    private Integer restaurantId;
    @SerializedName("restaurant_name")
    private String restaurantName;
    @SerializedName("tags")
    private List<DCTagModel> tags;

    public Integer getActive() {
        return active;
    }

    public List<DCTimeslotNewModel> getAvailableTimeSlots() {
        return availableTimeSlots;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Double getAvgPrice() {
        return avgPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<DCCuisineModel> getCuisines() {
        return cuisines;
    }

    public String getCuisinesString() {
        return cuisinesString;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public Double getDealPrice() {
        return dealPrice;
    }

    public String getDescription() {
        return description;
    }

    public Double getDistance() {
        return distance;
    }

    public Boolean getEnablePrePay() {
        return enablePrePay;
    }

    public String getFormatAvgPrice() {
        return formatAvgPrice;
    }

    public Integer getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public DCLocationModel getLocation() {
        return location;
    }

    public List<DCLocationModel> getLocations() {
        return locations;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public String getName() {
        return name;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Double getRatingsAvg() {
        return ratingsAvg;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public List<DCTagModel> getTags() {
        return tags;
    }

    /**
     * width and height go into the query unchecked, so 0 or negative values pass through exactly
     * as given.
     */
    public String getResizedPictureUrl(int width, int height) {
        return resized(pictureUrl, width, height);
    }

    public String getResizedCoverUrl(int width, int height) {
        return resized(coverUrl, width, height);
    }

    /** The image server's resize query at full quality, the same one the image helpers build; null stays null. */
    private static String resized(String url, int width, int height) {
        if (url == null) {
            return null;
        }
        // The separator is empty when the URL already ends in "?", "&" when it already has a
        // query, and "?" otherwise. For example, "a.jpg" with 200 and 100 gives
        // "a.jpg?imageView2/1/w/200/h/100/q/100|imageslim", and "a.jpg?v=1" gets "&" before the
        // same suffix.
        String separator = url.endsWith("?") ? "" : url.contains("?") ? "&" : "?";
        return url + separator + "imageView2/1/w/" + width + "/h/" + height + "/q/100|imageslim";
    }
}
