/*
 * Holds one restaurant as Gson fills it from JSON, with snake_case keys mapped through
 * @SerializedName, and exposes its name, id and map position through the RestaurantModel
 * interface. Besides plain accessors, it builds a display string from the cuisine names and a map
 * position that falls back to (0,0) when no coordinate was parsed. The static init converts a
 * DCRestaurantV1Model into this shape. It copies the scalar fields, wraps lat/lng in a new
 * coordinate, and reads the first element of each V1 nested string list for cuisines and location.
 * Nested static classes model the coordinate, hit-menu and highlight payloads.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import asia.diningcity.android.adapters.AdapterUtils;
import asia.diningcity.android.data.MapPosition;
import asia.diningcity.android.utilities.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class DCRestaurantV2Model implements RestaurantModel {


    /**
     * Primitive, so a missing key reads as 0.0. Values converted by init pass through intValue, so
     * a V1 price of 128.7 is stored as 128.0.
     */
    @SerializedName("avg_price")
    private double avgPrice;
    @SerializedName("booking_enabled")
    private boolean bookingEnabled;
    @SerializedName("lat_lon")
    private DCCoordinate2DModel coordinate;
    private int id;
    private double distance;
    private String address;
    private String cover;
    private String dirname;
    private String name;
    private List<DCTagModel> tags;
    private List<DCCuisineModel> cuisines;
    @SerializedName("hit_menus")
    private List<DCHitMenuModel> hitMenus;
    private DCLocationModel location;
    /**
     * Boxed, so it stays null when the JSON has no such key, while the primitive fields beside it
     * fall back to 0 or false.
     */
    @SerializedName("maximum_discount")
    private Integer maximumDiscount;
    @SerializedName("ratings_avg")
    private double ratingsAvg;
    @SerializedName("reviews_count")
    private int reviewsCount;
    private DCHighlightModel highlight;
    @SerializedName("format_avg_price")
    private String formatAvgPrice;


    public double getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public boolean isBookingEnabled() {
        return bookingEnabled;
    }

    public void setBookingEnabled(boolean bookingEnabled) {
        this.bookingEnabled = bookingEnabled;
    }

    public DCCoordinate2DModel getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(DCCoordinate2DModel coordinate) {
        this.coordinate = coordinate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDirname() {
        return dirname;
    }

    public void setDirname(String dirname) {
        this.dirname = dirname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DCTagModel> getTags() {
        return tags;
    }

    public void setTags(List<DCTagModel> tags) {
        this.tags = tags;
    }

    public List<DCCuisineModel> getCuisines() {
        return cuisines;
    }



    /**
     * Appends each cuisine name that is not empty, followed by the 3-character separator " • ",
     * and then cuts the last 3 characters, which matches the first argument to substringTrimmed.
     * For example, names "Thai", null, "Sushi" build "Thai • Sushi • " and return "Thai • Sushi".
     * A null or empty list returns "", never null. A null element in the list would throw when
     * getName is called on it.
     */
    public String getCuisinesString() {
        StringBuilder stringBuilder = new StringBuilder();
        String cuisines = "";
        if (this.cuisines != null && !this.cuisines.isEmpty()) {
            for (DCCuisineModel cuisineModel : this.cuisines) {
                if (!AppUtils2.isEmptyString(cuisineModel.getName())) {
                    stringBuilder.append(cuisineModel.getName()).append(" • ");
                }
            }
            // The builder is empty only when every name was null or empty; "" is returned in that
            // case and no trimming is attempted.
            if (!stringBuilder.toString().isEmpty()){
                // drop the trailing separator
                cuisines =AdapterUtils.substringTrimmed(3,0,stringBuilder.toString());
            }
        }
        return cuisines;
    }

    public void setCuisines(List<DCCuisineModel> cuisines) {
        this.cuisines = cuisines;
    }

    public List<DCHitMenuModel> getHitMenus() {
        return hitMenus;
    }

    public void setHitMenus(List<DCHitMenuModel> hitMenus) {
        this.hitMenus = hitMenus;
    }

    public DCLocationModel getLocation() {
        return location;
    }

    public void setLocation(DCLocationModel location) {
        this.location = location;
    }

    public Integer getMaximumDiscount() {
        return maximumDiscount;
    }

    public void setMaximumDiscount(Integer maximumDiscount) {
        this.maximumDiscount = maximumDiscount;
    }

    public double getRatingsAvg() {
        return ratingsAvg;
    }

    public void setRatingsAvg(double ratingsAvg) {
        this.ratingsAvg = ratingsAvg;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public DCHighlightModel getHighlight() {
        return highlight;
    }

    public void setHighlight(DCHighlightModel highlight) {
        this.highlight = highlight;
    }

    public String getFormatAvgPrice() {
        return formatAvgPrice;
    }

    public void setFormatAvgPrice(String formatAvgPrice) {
        this.formatAvgPrice = formatAvgPrice;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Integer getId() {
        return this.id;
    }

    @Override
    public MapPosition getPosition() {
        // Builds a new MapPosition on every call rather than caching one. A missing "lat_lon"
        // gives (0,0) instead of null, so callers can read the position without a null check.
        if (coordinate != null) return new MapPosition(coordinate.getLat(), coordinate.getLon());
        else return new MapPosition(0, 0);
    }

    /**
     * Filled by Gson from the object under "lat_lon". The static latitudeOf and longitudeOf read
     * the fields of the given instance directly, so passing null throws NullPointerException.
     */
    public static class DCCoordinate2DModel {
        private double lat;
        private double lon;

        public static double latitudeOf(DCCoordinate2DModel coordinate2DModel) {
            return coordinate2DModel.lat;
        }

        public static double longitudeOf(DCCoordinate2DModel coordinate2DModel) {
            return coordinate2DModel.lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }

    public static class DCHitMenuModel {

        @SerializedName("menu_name")
        private DCMenuNameModel menuName;

        public DCMenuNameModel getMenuName() {
            return menuName;
        }

        public void setMenuName(DCMenuNameModel menuName) {
            this.menuName = menuName;
        }

        /**
         * Holds the "menu_name" payload as two string lists, highlight and text; Gson leaves
         * either list null when its key is absent.
         */
        public static class DCMenuNameModel {

            private List<String> highlight;
            private List<String> text;

            public List<String> getHighlight() {
                return highlight;
            }

            public void setHighlight(List<String> highlight) {
                this.highlight = highlight;
            }

            public List<String> getText() {
                return text;
            }

            public void setText(List<String> text) {
                this.text = text;
            }

        }
    }

    /**
     * Maps a "highlight" object whose "name" is a list of strings rather than a single string.
     */
    public static class DCHighlightModel {

        private List<String> name;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

    }

    /**
     * The argument must not be null. The order of steps matters for location: it is first set from
     * the city, then replaced by the first locations entry whose element 0 is not null. A list
     * entry therefore wins over the city, and the city survives only when no entry qualifies.
     * Fields that init never sets, such as hitMenus, maximumDiscount and highlight, stay null.
     */
    public static DCRestaurantV2Model init(DCRestaurantV1Model restaurantModel) {
        DCRestaurantV2Model DCRestaurantV2Model = new DCRestaurantV2Model();
        DCRestaurantV2Model.setId(restaurantModel.getId());
        DCRestaurantV2Model.setDirname(restaurantModel.getDirname());
        // A null V1 price leaves avgPrice at its default of 0.0.
        if (restaurantModel.getAvgPrice()!=null){
            DCRestaurantV2Model.setAvgPrice(restaurantModel.getAvgPrice().intValue());
        }
        DCRestaurantV2Model.setReviewsCount(restaurantModel.getReviewsCount());
        DCRestaurantV2Model.setRatingsAvg(restaurantModel.getRatingsAvg());

        // The coordinate is always created here, so getPosition on a converted model returns the
        // V1 lat/lng and never the (0,0) fallback.
        DCCoordinate2DModel DCCoordinate2DModel = new DCCoordinate2DModel();
        DCCoordinate2DModel.setLat(restaurantModel.getLat());
        DCCoordinate2DModel.setLon(restaurantModel.getLng());
        DCRestaurantV2Model.setCoordinate(DCCoordinate2DModel);
        DCRestaurantV2Model.setCover(restaurantModel.getCover());
        DCRestaurantV2Model.setAddress(restaurantModel.getAddress());

        if (restaurantModel.getCity() != null) {
            DCLocationModel DCLocationModel = new DCLocationModel();
            DCLocationModel.setName(restaurantModel.getCity());
            DCRestaurantV2Model.setLocation(DCLocationModel);
        }

        DCRestaurantV2Model.setName(restaurantModel.getName());
        DCRestaurantV2Model.setBookingEnabled(restaurantModel.getBooking());

        // Always assigned a list, which is empty when V1 has no cuisines, so getCuisines on a
        // converted model is never null. Only element 0 of each inner list is used, and an empty
        // inner list throws IndexOutOfBoundsException.
        List<DCCuisineModel> DCCuisineModels = new ArrayList<>();
        if (restaurantModel.getCuisines() != null) {
            for (List<String> s : restaurantModel.getCuisines()) {
                if (s.get(0) != null) {
                    DCCuisineModel DCCuisineModel = new DCCuisineModel();
                    DCCuisineModel.setName(s.get(0));
                    DCCuisineModels.add(DCCuisineModel);
                }
            }
        }

        DCRestaurantV2Model.setCuisines(DCCuisineModels);

        // the first named location replaces the city
        if (restaurantModel.getLocations() != null && !restaurantModel.getLocations().isEmpty()) {
            // Stops at the first inner list whose element 0 is not null. Later entries are
            // ignored, and an empty inner list before that point throws IndexOutOfBoundsException.
            for (List<String> s : restaurantModel.getLocations()){
                if (s.get(0) != null) {
                    DCLocationModel DCLocationModel = new DCLocationModel();
                    DCLocationModel.setName(s.get(0));
                    DCRestaurantV2Model.setLocation(DCLocationModel);
                    break;
                }
            }
        }

        DCRestaurantV2Model.setTags(restaurantModel.getTags());

        return DCRestaurantV2Model;
    }

}
