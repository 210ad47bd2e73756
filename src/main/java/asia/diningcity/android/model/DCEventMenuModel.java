package asia.diningcity.android.model;

import S4.b;

public class DCEventMenuModel {
    @b("days_left")
    private Integer daysLeft;
    @b("price")
    private String price;
    @b("project")
    private String project;
    @b("project_config")
    private DCEventMenuModel.DCProjectConfigModel projectConfig;
    @b("restaurant_profile_cover")
    private String restaurantProfileCover;
    @b("title")
    private String title;
    @b("online")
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
        @b("start_at")
        private String startAt;
        @b("end_at")
        private String endAt;
        @b("pre_booking_at")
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
