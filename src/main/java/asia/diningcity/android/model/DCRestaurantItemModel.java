package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCRestaurantItemModel {
    @b("active")
    private Integer active;
    @b("available_time_slots")
    private List<DCTimeslotNewModel> availableTimeSlots;
    @b("avatar_url")
    private String avatarUrl;
    @b("avg_price")
    public Double avgPrice;
    @b("category_name")
    private String categoryName;
    @b("cover_url")
    private String coverUrl;
    @b("cuisines")
    private List<DCCuisineModel> cuisines;
    @b("cuisines_string")
    private String cuisinesString;
    @b("date_end")
    private String dateEnd;
    @b("date_start")
    private String dateStart;
    @b("deal_price")
    private Double dealPrice;
    @b("description")
    private String description;
    @b("distance")
    private Double distance;
    @b("enable_pre_pay")
    private Boolean enablePrePay;
    @b("format_avg_price")
    public String formatAvgPrice;
    @b("id")
    private Integer id;
    @b("lat")
    private Double lat;
    @b("lng")
    private Double lng;
    @b("location")
    private DCLocationModel location;
    @b("locations")
    private List<DCLocationModel> locations;
    @b("max_discount")
    public String maxDiscount;
    @b("name")
    private String name;
    @b("original_price")
    private Double originalPrice;
    @b("picture_url")
    private String pictureUrl;
    @b("ratings_avg")
    private Double ratingsAvg;
    @b("restaurant_id")
    private Integer restaurantId;
    @b("restaurant_name")
    private String restaurantName;
    @b("tags")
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
        String separator = url.endsWith("?") ? "" : url.contains("?") ? "&" : "?";
        return url + separator + "imageView2/1/w/" + width + "/h/" + height + "/q/100|imageslim";
    }
}
