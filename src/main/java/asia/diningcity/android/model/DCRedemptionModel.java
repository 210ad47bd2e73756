package asia.diningcity.android.model;

import S4.b;

public class DCRedemptionModel {
    @b("billing")
    private String billing;
    @b("checked_at")
    private String checkedAt;
    @b("formatted_date_time")
    private String formattedDateTime;
    @b("id")
    private Integer id;
    @b("points")
    private Integer points;
    @b("qr_code")
    private String qrCode;
    @b("restaurant_basic_info")
    private String restaurantBasicInfo;
    @b("restaurant_id")
    private Integer restaurantId;

    public String getBilling() {
        return billing;
    }

    public String getCheckedAt() {
        return checkedAt;
    }

    public String getFormattedDateTime() {
        return formattedDateTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPoints() {
        return points;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getRestaurantBasicInfo() {
        return restaurantBasicInfo;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }
}
