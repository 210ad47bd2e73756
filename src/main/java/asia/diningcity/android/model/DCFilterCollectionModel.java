/*
 * Gson-mapped set of general restaurant filter options: distances, ratings, price ranges,
 * locations, landmarks, tags, cuisine categories, extras and sort choices. Each list binds to its
 * JSON key through @SerializedName, fields are package-private, and getters return the same list
 * instances, so edits through a getter change the model. A key missing from the JSON leaves that
 * list null.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCFilterCollectionModel {

    /**
     * The JSON key is singular distance but holds the whole list of distance values.
     */
    @SerializedName("distance")
    List<Integer> distances;

    /**
     * Parsed as Float, so a rating like 4.5 keeps its fraction.
     */
    @SerializedName("ratings")
    List<Float> ratings;

    @SerializedName("price_range")
    List<DCPriceRangeModel> priceRanges;

    /**
     * Locations, landmarks and extras reuse DCFilterBaseModel, so each entry carries its own
     * selected flag.
     */
    @SerializedName("locations")
    List<DCFilterBaseModel> locations;

    @SerializedName("landmarks")
    List<DCFilterBaseModel> landmarks;

    @SerializedName("tags")
    List<DCTagModel> tags;

    /**
     * The key is cuisines_categories, which differs from cuisine_categories in
     * DCEventFilterCollectionModel; a payload using the other spelling leaves this list null.
     */
    @SerializedName("cuisines_categories")
    List<DCCuisineCategoryModel> cuisineCategories;

    @SerializedName("extras")
    List<DCFilterBaseModel> extras;

    @SerializedName("order_by")
    List<DCSortModel> orderBy;

    public List<DCCuisineCategoryModel> getCuisineCategories() {
        return cuisineCategories;
    }

    public List<Integer> getDistances() {
        return distances;
    }

    public List<DCFilterBaseModel> getExtras() {
        return extras;
    }

    public List<DCFilterBaseModel> getLandmarks() {
        return landmarks;
    }

    public List<DCFilterBaseModel> getLocations() {
        return locations;
    }

    public List<DCSortModel> getOrderBy() {
        return orderBy;
    }

    public List<DCPriceRangeModel> getPriceRanges() {
        return priceRanges;
    }

    public List<Float> getRatings() {
        return ratings;
    }

    public List<DCTagModel> getTags() {
        return tags;
    }

    public void setCuisineCategories(List<DCCuisineCategoryModel> cuisineCategories) {
        this.cuisineCategories = cuisineCategories;
    }

    public void setDistances(List<Integer> distances) {
        this.distances = distances;
    }

    public void setExtras(List<DCFilterBaseModel> extras) {
        this.extras = extras;
    }

    public void setLandmarks(List<DCFilterBaseModel> landmarks) {
        this.landmarks = landmarks;
    }

    public void setLocations(List<DCFilterBaseModel> locations) {
        this.locations = locations;
    }

    public void setOrderBy(List<DCSortModel> orderBy) {
        this.orderBy = orderBy;
    }

    public void setPriceRanges(List<DCPriceRangeModel> priceRanges) {
        this.priceRanges = priceRanges;
    }

    public void setRatings(List<Float> ratings) {
        this.ratings = ratings;
    }

    public void setTags(List<DCTagModel> tags) {
        this.tags = tags;
    }
}
