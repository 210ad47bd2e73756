package asia.diningcity.android.model;

import S4.b;

public class DCRedemptionModel {
    @b("billing")
    private Billing billing;
    @b("checked_at")
    private String checkedAt;
    @b("formatted_date_time")
    private String formattedDateTime;
    @b("id")
    private Integer id;
    @b("points")
    private Integer points;
    @b("qr_code")
    private DCQRCodeModel qrCode;
    @b("restaurant_basic_info")
    private RestaurantBasicInfo restaurantBasicInfo;
    @b("restaurant_id")
    private Integer restaurantId;

    public Billing getBilling() {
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

    public DCQRCodeModel getQrCode() {
        return qrCode;
    }

    public RestaurantBasicInfo getRestaurantBasicInfo() {
        return restaurantBasicInfo;
    }

    public Integer getRestaurantId() {
        return restaurantId;
    }

    /** Points the redemption moved; debit may be null. */
    public static class Billing {
        @b("debit")
        private Integer debit;

        public Integer getDebit() {
            return debit;
        }
    }

    /** The restaurant where the voucher was redeemed, named in the member's language. */
    public static class RestaurantBasicInfo {
        @b("localized_name")
        private String localizedName;

        public String getLocalizedName() {
            return localizedName;
        }
    }
}
