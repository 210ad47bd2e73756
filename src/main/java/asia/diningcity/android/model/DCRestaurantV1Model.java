package asia.diningcity.android.model;

import S4.b;
import java.util.List;

public class DCRestaurantV1Model {
    @b("address")
    private String address;
    @b("avg_price")
    private Double avgPrice;
    @b("booking")
    private Boolean booking;
    @b("city")
    private String city;
    @b("cover")
    private String cover;
    @b("cuisines")
    private List<List<String>> cuisines;
    @b("dirname")
    private String dirname;
    @b("id")
    private Integer id;
    @b("lat")
    private Double lat;
    @b("lng")
    private Double lng;
    @b("locations")
    private List<List<String>> locations;
    @b("max_discount")
    private String maxDiscount;
    @b("michelin")
    private String michelin;
    @b("name")
    private String name;
    @b("ratings_avg")
    private Double ratingsAvg;
    @b("reviews_count")
    private Integer reviewsCount;
    @b("tags")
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

    public static DCRestaurantV1Model init(DCRestaurantItemModel item) {
        DCRestaurantV1Model model = new DCRestaurantV1Model();
        model.id = item.getRestaurantId() != null ? item.getRestaurantId() : item.getId();
        model.name = item.getRestaurantName() != null ? item.getRestaurantName() : item.getName();
        model.cover = item.getCoverUrl() != null ? item.getCoverUrl() : item.getPictureUrl();
        model.lat = item.getLat();
        model.lng = item.getLng();
        model.avgPrice = item.avgPrice;
        model.ratingsAvg = item.getRatingsAvg();
        model.maxDiscount = item.maxDiscount;
        return model;
    }

    public static DCRestaurantV1Model init(DCRestaurantV2Model restaurant) {
        DCRestaurantV1Model model = new DCRestaurantV1Model();
        model.id = restaurant.getId();
        model.name = restaurant.getName();
        model.cover = restaurant.getCover();
        model.dirname = restaurant.getDirname();
        model.address = restaurant.getAddress();
        if (restaurant.getCoordinate() != null) {
            model.lat = restaurant.getCoordinate().getLat();
            model.lng = restaurant.getCoordinate().getLon();
        }
        model.avgPrice = restaurant.getAvgPrice();
        model.ratingsAvg = restaurant.getRatingsAvg();
        model.reviewsCount = restaurant.getReviewsCount();
        if (restaurant.getMaximumDiscount() != null) {
            model.maxDiscount = String.valueOf(restaurant.getMaximumDiscount());
        }
        return model;
    }
}
