/*
 * Holds one event menu as Gson reads it from JSON, each field taking the value of the key in its
 * annotation. A nested object carries the project's start, end and pre-booking times as plain
 * strings, which are not parsed into dates here. The class has only getters, so no shown code
 * changes a value after parsing.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCEventMenuModel {
    /**
     * Boxed, so a missing days_left stays null rather than 0, and unboxing it without a check
     * would throw.
     */
    @SerializedName("days_left")
    private Integer daysLeft;
    @SerializedName("price")
    private String price;
    @SerializedName("project")
    private String project;
    @SerializedName("project_config")
    private DCEventMenuModel.DCProjectConfigModel projectConfig;
    @SerializedName("restaurant_profile_cover")
    private String restaurantProfileCover;
    @SerializedName("title")
    private String title;
    /**
     * A primitive, so a missing online key reads as false.
     */
    @SerializedName("online")
    private boolean online;

    public Integer getDaysLeft() {
        return daysLeft;
    }

    public String getPrice() {
        return price;
    }

    public String getProject() {
        return project;
    }

    public DCEventMenuModel.DCProjectConfigModel getProjectConfig() {
        return projectConfig;
    }

    public String getRestaurantProfileCover() {
        return restaurantProfileCover;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOnline() {
        return online;
    }

    public static class DCProjectConfigModel {
        @SerializedName("start_at")
        private String startAt;
        @SerializedName("end_at")
        private String endAt;
        @SerializedName("pre_booking_at")
        private String preBookingAt;

        public String getStartAt() {
            return startAt;
        }

        public String getEndAt() {
            return endAt;
        }

        public String getPreBookingAt() {
            return preBookingAt;
        }
    }
}
