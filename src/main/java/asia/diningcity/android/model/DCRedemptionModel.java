/*
 * Describes one points redemption that Gson parses, with its nested billing and restaurant
 * objects, the QR code and two time values. The nested objects may be absent. Callers going
 * through getBilling() or getRestaurantBasicInfo() must check each level for null before they read
 * the debit or the localized name.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCRedemptionModel {
    @SerializedName("billing")
    private Billing billing;
    /**
     * Both time fields stay raw strings, and nothing here parses or reformats them.
     */
    @SerializedName("checked_at")
    private String checkedAt;
    @SerializedName("formatted_date_time")
    private String formattedDateTime;
    @SerializedName("id")
    private Integer id;
    @SerializedName("points")
    private Integer points;
    @SerializedName("qr_code")
    private DCQRCodeModel qrCode;
    @SerializedName("restaurant_basic_info")
    private RestaurantBasicInfo restaurantBasicInfo;
    /**
     * This key is separate from restaurantBasicInfo, so either one can be present while the other
     * is null.
     */
    @SerializedName("restaurant_id")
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
        @SerializedName("debit")
        private Integer debit;

        public Integer getDebit() {
            return debit;
        }
    }

    /** The restaurant where the voucher was redeemed, named in the member's language. */
    public static class RestaurantBasicInfo {
        @SerializedName("localized_name")
        private String localizedName;

        public String getLocalizedName() {
            return localizedName;
        }
    }
}
