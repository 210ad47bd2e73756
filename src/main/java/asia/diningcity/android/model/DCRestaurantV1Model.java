/*
 * Represents a flat restaurant record that comes from Gson or from one of two init factories built
 * on the richer item and V2 models. Each factory copies only what its source offers and leaves the
 * rest null. A built instance never has booking, city, cuisines, locations, michelin or tags set.
 * Cuisines and locations are lists of string lists, kept exactly as parsed.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class DCRestaurantV1Model {
    @SerializedName("address")
    private String address;
    @SerializedName("avg_price")
    private Double avgPrice;
    @SerializedName("booking")
    private Boolean booking;
    @SerializedName("city")
    private String city;
    @SerializedName("cover")
    private String cover;
    @SerializedName("cuisines")
    private List<List<String>> cuisines;
    @SerializedName("dirname")
    private String dirname;
    @SerializedName("id")
    private Integer id;
    @SerializedName("lat")
    private Double lat;
    @SerializedName("lng")
    private Double lng;
    @SerializedName("locations")
    private List<List<String>> locations;
    @SerializedName("max_discount")
    private String maxDiscount;
    @SerializedName("michelin")
    private String michelin;
    @SerializedName("name")
    private String name;
    @SerializedName("ratings_avg")
    private Double ratingsAvg;
    @SerializedName("reviews_count")
    private Integer reviewsCount;
    @SerializedName("tags")
    private List<DCTagModel> tags;

    public String getAddress() {
        return address;
    }

    public Double getAvgPrice() {
        return avgPrice;
    }

    public Boolean getBooking() {
        return booking;
    }

    public String getCity() {
        return city;
    }

    public String getCover() {
        return cover;
    }

    public List<List<String>> getCuisines() {
        return cuisines;
    }

    public String getDirname() {
        return dirname;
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

    public List<List<String>> getLocations() {
        return locations;
    }

    public String getMaxDiscount() {
        return maxDiscount;
    }

    public String getMichelin() {
        return michelin;
    }

    public String getName() {
        return name;
    }

    public Double getRatingsAvg() {
        return ratingsAvg;
    }

    public Integer getReviewsCount() {
        return reviewsCount;
    }

    public List<DCTagModel> getTags() {
        return tags;
    }

    /**
     * item must be non-null because its getters are called right away. dirname, address and
     * reviewsCount stay null on the result.
     */
    public static DCRestaurantV1Model init(DCRestaurantItemModel item) {
        DCRestaurantV1Model model = new DCRestaurantV1Model();
        // restaurantId wins over id when both are present. For example, restaurantId 12 and id 5
        // give 12, and a null restaurantId gives 5. The name uses the same rule.
        model.id = item.getRestaurantId() != null ? item.getRestaurantId() : item.getId();
        model.name = item.getRestaurantName() != null ? item.getRestaurantName() : item.getName();
        // Falls back from the cover link to the picture link, taking each as stored with no resize
        // query.
        model.cover = item.getCoverUrl() != null ? item.getCoverUrl() : item.getPictureUrl();
        model.lat = item.getLat();
        model.lng = item.getLng();
        // Reads the item's public fields directly, so a value missing on the item stays null here
        // too.
        model.avgPrice = item.avgPrice;
        model.ratingsAvg = item.getRatingsAvg();
        model.maxDiscount = item.maxDiscount;
        return model;
    }

    /**
     * restaurant must be non-null. Cuisines, tags and the other list fields are left unset.
     */
    public static DCRestaurantV1Model init(DCRestaurantV2Model restaurant) {
        DCRestaurantV1Model model = new DCRestaurantV1Model();
        model.id = restaurant.getId();
        model.name = restaurant.getName();
        model.cover = restaurant.getCover();
        model.dirname = restaurant.getDirname();
        model.address = restaurant.getAddress();
        // Without a coordinate, lat and lng stay null instead of defaulting to zero.
        if (restaurant.getCoordinate() != null) {
            model.lat = restaurant.getCoordinate().getLat();
            model.lng = restaurant.getCoordinate().getLon();
        }
        model.avgPrice = restaurant.getAvgPrice();
        model.ratingsAvg = restaurant.getRatingsAvg();
        model.reviewsCount = restaurant.getReviewsCount();
        // The discount is turned into a string only when present, so a missing discount stays null
        // instead of becoming the text "null".
        if (restaurant.getMaximumDiscount() != null) {
            model.maxDiscount = String.valueOf(restaurant.getMaximumDiscount());
        }
        return model;
    }
}
