package asia.diningcity.android.ui.order.viewmodels;

import asia.diningcity.android.model.DCPaymentModel;
import asia.diningcity.android.model.DCQRCodeModel;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCVoucherModel;

import java.util.List;

/**
 * Order payload. Every field is boxed or an object, so an absent value reads as null. Callers here
 * null-check dealId, restaurant, payment and its id before use. Amounts and fees are kept as
 * strings.
 */
public class OrderDetail {
    @S4.b("code")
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

    public final List getVouchers() {
        return vouchers;
    }

    @S4.b("deal_id")
    private Integer dealId;
    @S4.b("quantity")
    private Integer quantity;
    @S4.b("page_status")
    private PageStatus pageStatus;
    @S4.b("page_status_humanize")
    private String pageStatusHumanize;
    @S4.b("status_humanize")
    private String statusHumanize;
    @S4.b("id")
    private Integer id;
    @S4.b("booking")
    private DCReservationModel booking;
    @S4.b("datetime")
    private String datetime;
    @S4.b("status")
    private String status;
    @S4.b("delivery")
    private Object delivery;
    @S4.b("payment")
    private DCPaymentModel payment;
    @S4.b("qr_code")
    private DCQRCodeModel qrCode;
    @S4.b("operations")
    private OrderOperations operations;
    @S4.b("formated_datetime")
    private String formatedDatetime;
    @S4.b("formated_paid_at")
    private String formatedPaidAt;
    @S4.b("uuid")
    private String uuid;
    @S4.b("tax")
    private String tax;
    @S4.b("delivery_fee")
    private String deliveryFee;
    @S4.b("total_fee")
    private String totalFee;
    @S4.b("can_cancel")
    private Boolean canCancel;
    @S4.b("can_change_channel")
    private Boolean canChangeChannel;
    @S4.b("estimated_delivery_datetime")
    private Object estimatedDeliveryDatetime;
    @S4.b("formated_created_at")
    private String formatedCreatedAt;
    @S4.b("formated_estimated_delivery_datetime")
    private Object formatedEstimatedDeliveryDatetime;
    @S4.b("format_fee")
    private String formatFee;
    @S4.b("total_amount")
    private String totalAmount;
    @S4.b("format_total_amount")
    private String formatTotalAmount;
    @S4.b("book_id")
    private Integer bookId;
    @S4.b("deeplink_url")
    private String deeplinkUrl;
    @S4.b("website_qr_code")
    private String websiteQrCode;
    @S4.b("start_at")
    private String startAt;
    @S4.b("end_at")
    private String endAt;
    @S4.b("checked_at")
    private String checkedAt;
    @S4.b("voucher_amount")
    private Integer voucherAmount;
    @S4.b("format_voucher_amount")
    private String formatVoucherAmount;
    @S4.b("restaurant")
    private DCRestaurantModel restaurant;
    /**
     * Package-visible, unlike the rest. OrderDetailCallback reads vouchers directly when
     * requesting payment info.
     */
    @S4.b("vouchers")
    List<DCVoucherModel> vouchers;
    @S4.b("entity")
    Object entity;

    /**
     * The only setter. OrderDetailViewModel.updateOrder uses it to overwrite the order's
     * restaurant with one loaded separately.
     */
    public final void setRestaurant(DCRestaurantModel restaurant) {
        this.restaurant = restaurant;
    }
}
