/*
 * Gson-mapped set of filter options for an event listing: date strings, seat counts, meal groups
 * and types, cuisine categories, tags, locations, landmarks, extras, sort choices and a restaurant
 * total. Fields are package-private and getters hand back the same list instances, so a caller
 * that edits a returned list changes this model. Any key missing from the JSON leaves its field
 * null rather than empty.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCEventFilterCollectionModel {

    /**
     * Dates stay as unparsed strings in whatever format the server sends.
     */
    @SerializedName("dates")
    List<String> dates;

    @SerializedName("seats")
    List<Integer> seats;

    @SerializedName("meal_groups")
    List<DCEventMealGroupModel> mealGroups;

    @SerializedName("meal_types")
    List<DCEventMealTypeModel> mealTypes;

    /**
     * The JSON key here is cuisine_categories, while DCFilterCollectionModel reads
     * cuisines_categories, so a payload using the other spelling leaves this list null.
     */
    @SerializedName("cuisine_categories")
    List<DCCuisineCategoryModel> cuisineCategories;

    @SerializedName("tags")
    List<DCTagModel> tags;

    /**
     * Locations, landmarks and extras share DCFilterBaseModel, so its selected flag and copy()
     * behave the same across all three lists.
     */
    @SerializedName("locations")
    List<DCFilterBaseModel> locations;

    @SerializedName("landmarks")
    List<DCFilterBaseModel> landmarks;

    @SerializedName("extras")
    List<DCFilterBaseModel> extras;

    @SerializedName("order_by")
    List<DCSortModel> orderBy;

    /**
     * Boxed so an absent count is null rather than 0; unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("restaurant_count")
    Integer restaurantCount;

    public List<DCCuisineCategoryModel> getCuisineCategories() {
        return cuisineCategories;
    }


    public List<String> getDates() {
        return dates;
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

    public List<DCEventMealGroupModel> getMealGroups() {
        return mealGroups;
    }

    public List<DCEventMealTypeModel> getMealTypes() {
        return mealTypes;
    }


    public List<DCSortModel> getOrderBy() {
        return orderBy;
    }

    public Integer getRestaurantCount() {
        return restaurantCount;
    }

    public List<Integer> getSeats() {
        return seats;
    }

    public List<DCTagModel> getTags() {
        return tags;
    }

    public void setCuisineCategories(List<DCCuisineCategoryModel> cuisineCategories) {
        this.cuisineCategories = cuisineCategories;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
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

    public void setMealGroups(List<DCEventMealGroupModel> mealGroups) {
        this.mealGroups = mealGroups;
    }

    public void setMealTypes(List<DCEventMealTypeModel> mealTypes) {
        this.mealTypes = mealTypes;
    }

    public void setOrderBy(List<DCSortModel> orderBy) {
        this.orderBy = orderBy;
    }

    public void setRestaurantCount(Integer restaurantCount) {
        this.restaurantCount = restaurantCount;
    }

    public void setSeats(List<Integer> seats) {
        this.seats = seats;
    }

    public void setTags(List<DCTagModel> tags) {
        this.tags = tags;
    }
}
