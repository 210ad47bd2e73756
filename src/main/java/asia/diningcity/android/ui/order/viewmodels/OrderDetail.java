/*
 * Gson model of one order as the server returns it. Each field is filled from the JSON key named
 * in its SerializedName, whatever the Java field is called. A key missing from the JSON leaves its
 * field null, so every getter here can return null and callers test for that before use. Apart
 * from Gson, setRestaurant is the only way to change a field; the detail view model uses it to put
 * its separately fetched restaurant into the order.
 */
package asia.diningcity.android.ui.order.viewmodels;

import asia.diningcity.android.model.DCPaymentModel;
import asia.diningcity.android.model.DCQRCodeModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {
    @SerializedName("code")
    private String code;

    public final Integer getBookId() {
        return bookId;
    }

    public final String getCode() {
        return code;
    }

    public final Integer getDealId() {
        return dealId;
    }

    public final String getEndAt() {
        return endAt;
    }

    /**
     * entity is declared Object, so Gson fills it with whatever shape the JSON has: a map for an
     * object, a list for an array, a Double for any number, or a String or Boolean.
     */
    public final Object getEntity() {
        return entity;
    }

    public final Integer getId() {
        return id;
    }

    public final OrderOperations getOperations() {
        return operations;
    }

    public final PageStatus getPageStatus() {
        return pageStatus;
    }

    public final String getPageStatusHumanize() {
        return pageStatusHumanize;
    }

    public final DCPaymentModel getPayment() {
        return payment;
    }

    public final DCQRCodeModel getQrCode() {
        return qrCode;
    }

    public final Integer getQuantity() {
        return quantity;
    }

    public final DCRestaurantModel getRestaurant() {
        return restaurant;
    }

    public final String getStartAt() {
        return startAt;
    }

    public final String getUuid() {
        return uuid;
    }

    /**
     * Returns a raw List whose elements are the DCVoucherModel objects Gson built from the
     * vouchers key.
     */
    public final List getVouchers() {
        return vouchers;
    }

    @SerializedName("deal_id")
    private Integer dealId;
    @SerializedName("quantity")
    private Integer quantity;
    /**
     * Gson maps this string onto a PageStatus constant through the constants' SerializedName
     * values. A string that matches no constant leaves the field null.
     */
    @SerializedName("page_status")
    private PageStatus pageStatus;
    @SerializedName("page_status_humanize")
    private String pageStatusHumanize;
    @SerializedName("status_humanize")
    private String statusHumanize;
    @SerializedName("id")
    private Integer id;
    @SerializedName("booking")
    private DCReservationModel booking;
    @SerializedName("datetime")
    private String datetime;
    @SerializedName("status")
    private String status;
    @SerializedName("delivery")
    private Object delivery;
    @SerializedName("payment")
    private DCPaymentModel payment;
    @SerializedName("qr_code")
    private DCQRCodeModel qrCode;
    @SerializedName("operations")
    private OrderOperations operations;
    @SerializedName("formated_datetime")
    private String formatedDatetime;
    @SerializedName("formated_paid_at")
    private String formatedPaidAt;
    @SerializedName("uuid")
    private String uuid;
    /**
     * Money values such as tax and the fees arrive as strings and are kept as text; they are not
     * parsed into numbers.
     */
    @SerializedName("tax")
    private String tax;
    @SerializedName("delivery_fee")
    private String deliveryFee;
    @SerializedName("total_fee")
    private String totalFee;
    @SerializedName("can_cancel")
    private Boolean canCancel;
    @SerializedName("can_change_channel")
    private Boolean canChangeChannel;
    @SerializedName("estimated_delivery_datetime")
    private Object estimatedDeliveryDatetime;
    @SerializedName("formated_created_at")
    private String formatedCreatedAt;
    @SerializedName("formated_estimated_delivery_datetime")
    private Object formatedEstimatedDeliveryDatetime;
    @SerializedName("format_fee")
    private String formatFee;
    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("format_total_amount")
    private String formatTotalAmount;
    @SerializedName("book_id")
    private Integer bookId;
    @SerializedName("deeplink_url")
    private String deeplinkUrl;
    @SerializedName("website_qr_code")
    private String websiteQrCode;
    @SerializedName("start_at")
    private String startAt;
    @SerializedName("end_at")
    private String endAt;
    @SerializedName("checked_at")
    private String checkedAt;
    @SerializedName("voucher_amount")
    private Integer voucherAmount;
    @SerializedName("format_voucher_amount")
    private String formatVoucherAmount;
    @SerializedName("restaurant")
    private DCRestaurantModel restaurant;
    /**
     * vouchers and entity are package-private, so OrderDetailCallback reads vouchers directly when
     * it requests payment info.
     */
    @SerializedName("vouchers")
    List<DCVoucherModel> vouchers;
    @SerializedName("entity")
    Object entity;

    /**
     * Used by OrderDetailViewModel.updateOrder to replace the restaurant that came with the order
     * by the one the view model fetched separately.
     */
    public final void setRestaurant(DCRestaurantModel restaurant) {
        this.restaurant = restaurant;
    }
}
