/*
 * Holds one order's detail as Gson reads it from JSON, with each field bound to its JSON key
 * through @SerializedName and plain getters and setters on top. Gson writes the fields directly,
 * so the setters play no part in parsing and run only when other code calls them. Boxed types such
 * as Integer and Boolean let an absent or null key stay null, so callers must check for null
 * before unboxing. Nested parts reuse other models: page status becomes DCOrderStateType and
 * allowed actions become DCOrderOperationModel. The finished order reaches the screen inside
 * DCOrderUIOrderCreatedState or DCOrderUIOrderUpdatedState.
 */
package asia.diningcity.android.ui.order.viewmodels;

import asia.diningcity.android.model.DCPaymentModel;
import asia.diningcity.android.model.DCQRCodeModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCVoucherModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DCOrderDetailModel {

    @SerializedName("id")
    private Integer id;

    @SerializedName("status")
    private String status;

    @SerializedName("status_humanize")
    private String statusHumanize;

    @SerializedName("datetime")
    private String datetime;

    @SerializedName("formated_datetime")
    private String formatedDatetime;

    @SerializedName("formated_paid_at")
    private String formatedPaidAt;

    @SerializedName("uuid")
    private String uuid;

    /**
     * Tax, fees and totals are kept as the strings the server sends, and nothing here does
     * arithmetic on them, so any sum or comparison has to parse them first.
     */
    @SerializedName("tax")
    private String tax;

    @SerializedName("delivery_fee")
    private String deliveryFee;

    @SerializedName("total_fee")
    private String totalFee;

    /**
     * This is the top-level cancel flag, but operations carries its own can_cancel. Nothing here
     * keeps the two in step, so code reading them must decide which one it relies on.
     */
    @SerializedName("can_cancel")
    private Boolean canCancel;

    @SerializedName("can_change_channel")
    private Boolean canChangeChannel;

    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a String for a
     * string, a Double for a number, a map for an object, or null. A caller has to check the
     * runtime type before casting.
     */
    @SerializedName("estimated_delivery_datetime")
    private Object estimatedDeliveryDatetime;

    @SerializedName("formated_created_at")
    private String formatedCreatedAt;

    /**
     * Like estimatedDeliveryDatetime, this is typed Object, so its runtime class follows the JSON
     * value rather than being fixed to String.
     */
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

    @SerializedName("deal_id")
    private Integer dealId;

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

    /**
     * Holds the raw voucher amount as a whole number, beside its display string
     * formatVoucherAmount. A fractional JSON number here would make Gson reject the response.
     */
    @SerializedName("voucher_amount")
    private Integer voucherAmount;

    @SerializedName("format_voucher_amount")
    private String formatVoucherAmount;

    @SerializedName("code")
    private String code;

    @SerializedName("quantity")
    private Integer quantity;

    /**
     * Has no access modifier, so classes in this package can reach it directly. Its Object type
     * means its runtime class depends on the JSON shape.
     */
    @SerializedName("entity")
    Object entity;

    /**
     * Gson builds this list from a JSON array. It stays null, not empty, when the key is missing.
     */
    @SerializedName("vouchers")
    List<DCVoucherModel> vouchers;

    @SerializedName("page_status")
    private DCOrderStateType pageStatus;

    @SerializedName("page_status_humanize")
    private String pageStatusHumanize;

    @SerializedName("payment")
    private DCPaymentModel payment;

    @SerializedName("restaurant")
    private DCRestaurantModel restaurant;

    @SerializedName("booking")
    private DCReservationModel booking;

    /**
     * Typed Object, so a caller gets a map, string or other Gson default type and must check it
     * before use.
     */
    @SerializedName("delivery")
    private Object delivery;

    @SerializedName("qr_code")
    private DCQRCodeModel qrCode;

    /**
     * Holds per-action permissions for this order. It is null when the response has no operations
     * object, so check it before reading its flags.
     */
    @SerializedName("operations")
    private DCOrderOperationModel operations;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getStatusHumanize() { return statusHumanize; }
    public void setStatusHumanize(String statusHumanize) { this.statusHumanize = statusHumanize; }

    public String getDatetime() { return datetime; }
    public void setDatetime(String datetime) { this.datetime = datetime; }

    public String getFormatedDatetime() { return formatedDatetime; }
    public void setFormatedDatetime(String formatedDatetime) { this.formatedDatetime = formatedDatetime; }

    public String getFormatedPaidAt() { return formatedPaidAt; }
    public void setFormatedPaidAt(String formatedPaidAt) { this.formatedPaidAt = formatedPaidAt; }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }

    public String getTax() { return tax; }
    public void setTax(String tax) { this.tax = tax; }

    public String getDeliveryFee() { return deliveryFee; }
    public void setDeliveryFee(String deliveryFee) { this.deliveryFee = deliveryFee; }

    public String getTotalFee() { return totalFee; }
    public void setTotalFee(String totalFee) { this.totalFee = totalFee; }

    public Boolean getCanCancel() { return canCancel; }
    public void setCanCancel(Boolean canCancel) { this.canCancel = canCancel; }

    public Boolean getCanChangeChannel() { return canChangeChannel; }
    public void setCanChangeChannel(Boolean canChangeChannel) { this.canChangeChannel = canChangeChannel; }

    public Object getEstimatedDeliveryDatetime() { return estimatedDeliveryDatetime; }
    public void setEstimatedDeliveryDatetime(Object estimatedDeliveryDatetime) { this.estimatedDeliveryDatetime = estimatedDeliveryDatetime; }

    public String getFormatedCreatedAt() { return formatedCreatedAt; }
    public void setFormatedCreatedAt(String formatedCreatedAt) { this.formatedCreatedAt = formatedCreatedAt; }

    public Object getFormatedEstimatedDeliveryDatetime() { return formatedEstimatedDeliveryDatetime; }
    public void setFormatedEstimatedDeliveryDatetime(Object formatedEstimatedDeliveryDatetime) { this.formatedEstimatedDeliveryDatetime = formatedEstimatedDeliveryDatetime; }

    public String getFormatFee() { return formatFee; }
    public void setFormatFee(String formatFee) { this.formatFee = formatFee; }

    public String getTotalAmount() { return totalAmount; }
    public void setTotalAmount(String totalAmount) { this.totalAmount = totalAmount; }

    public String getFormatTotalAmount() { return formatTotalAmount; }
    public void setFormatTotalAmount(String formatTotalAmount) { this.formatTotalAmount = formatTotalAmount; }

    public Integer getBookId() { return bookId; }
    public void setBookId(Integer bookId) { this.bookId = bookId; }

    public String getDeeplinkUrl() { return deeplinkUrl; }
    public void setDeeplinkUrl(String deeplinkUrl) { this.deeplinkUrl = deeplinkUrl; }

    public String getWebsiteQrCode() { return websiteQrCode; }
    public void setWebsiteQrCode(String websiteQrCode) { this.websiteQrCode = websiteQrCode; }

    public String getStartAt() { return startAt; }
    public void setStartAt(String startAt) { this.startAt = startAt; }

    public String getEndAt() { return endAt; }
    public void setEndAt(String endAt) { this.endAt = endAt; }

    public String getCheckedAt() { return checkedAt; }
    public void setCheckedAt(String checkedAt) { this.checkedAt = checkedAt; }

    public Integer getVoucherAmount() { return voucherAmount; }
    public void setVoucherAmount(Integer voucherAmount) { this.voucherAmount = voucherAmount; }

    public String getFormatVoucherAmount() { return formatVoucherAmount; }
    public void setFormatVoucherAmount(String formatVoucherAmount) { this.formatVoucherAmount = formatVoucherAmount; }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }

    public Integer getQuantity() { return quantity; }
    public void setQuantity(Integer quantity) { this.quantity = quantity; }

    public Integer getDealId() {
        return dealId;
    }
    public void setDealId(Integer dealId) {
        this.dealId = dealId;
    }

    public DCOrderStateType getPageStatus() { return pageStatus; }
    public void setPageStatus(DCOrderStateType pageStatus) { this.pageStatus = pageStatus; }

    public String getPageStatusHumanize() { return pageStatusHumanize; }
    public void setPageStatusHumanize(String pageStatusHumanize) { this.pageStatusHumanize = pageStatusHumanize; }

    public DCPaymentModel getPayment() { return payment; }
    public void setPayment(DCPaymentModel payment) { this.payment = payment; }

    public DCRestaurantModel getRestaurant() { return restaurant; }
    public void setRestaurant(DCRestaurantModel restaurant) { this.restaurant = restaurant; }

    public DCReservationModel getBooking() { return booking; }
    public void setBooking(DCReservationModel booking) { this.booking = booking; }

    public Object getDelivery() { return delivery; }
    public void setDelivery(Object delivery) { this.delivery = delivery; }

    public DCQRCodeModel getQrCode() {
        return qrCode;
    }

    public void setQrCode(DCQRCodeModel qrCode) {
        this.qrCode = qrCode;
    }

    public DCOrderOperationModel getOperations() {
        return operations;
    }

    public void setOperations(DCOrderOperationModel operations) {
        this.operations = operations;
    }

    /**
     * Returns the held list itself, so changes made through the result show in this model.
     */
    public List<DCVoucherModel> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<DCVoucherModel> vouchers) {
        this.vouchers = vouchers;
    }

    public Object getEntity() {
        return entity;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }
}
