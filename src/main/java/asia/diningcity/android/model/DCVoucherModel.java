/*
 * Holds one of the member's vouchers as Gson reads it: its code and validity window, the amount
 * paid and refunded, the applicable, redeem, refund, used and expired flags, its detail and its
 * project config. ApiClient returns lists of these from the voucher endpoints, and ApiClient.codes
 * sends their codes back when asking for payment info. selected is the only field with a setter.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCVoucherModel {
    @SerializedName("amount_paid")
    private Double amountPaid;
    @SerializedName("applicable")
    private Boolean applicable;
    @SerializedName("can_redeem")
    private Boolean canRedeem;
    @SerializedName("can_refund")
    private Boolean canRefund;
    @SerializedName("code")
    private String code;
    @SerializedName("detail")
    private DCVoucherDetailModel detail;
    @SerializedName("end_at")
    private String endAt;
    @SerializedName("expired")
    private Boolean expired;
    @SerializedName("id")
    private Integer id;
    @SerializedName("payment_status")
    private String paymentStatus;
    @SerializedName("points")
    private Integer points;
    @SerializedName("project_config")
    private DCProjectConfigModel projectConfig;
    @SerializedName("refund_amount")
    private Double refundAmount;
    @SerializedName("start_at")
    private String startAt;
    @SerializedName("used")
    private Boolean used;
    /**
     * This field is primitive, so a reply without "active" reads as false. The Boolean flags in
     * this class read as null in that case instead.
     */
    @SerializedName("active")
    private boolean active;
    /**
     * Gson also fills this from a "selected" key. Without one it stays null until setSelected is
     * called.
     */
    @SerializedName("selected")
    private Boolean selected;

    public Double getAmountPaid() {
        return amountPaid;
    }

    public Boolean getApplicable() {
        return applicable;
    }

    public Boolean getCanRedeem() {
        return canRedeem;
    }

    public Boolean getCanRefund() {
        return canRefund;
    }

    public String getCode() {
        return code;
    }

    public DCVoucherDetailModel getDetail() {
        return detail;
    }

    public String getEndAt() {
        return endAt;
    }

    public Boolean getExpired() {
        return expired;
    }

    public Integer getId() {
        return id;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public Integer getPoints() {
        return points;
    }

    public DCProjectConfigModel getProjectConfig() {
        return projectConfig;
    }

    /** The project key of the voucher's project config, or null without one. */
    public String getProject() {
        return projectConfig == null ? null : projectConfig.getProject();
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public String getStartAt() {
        return startAt;
    }

    public Boolean getUsed() {
        return used;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Returns the boxed value, so a bare `if (voucher.isSelected())` throws NullPointerException
     * while it is still null.
     */
    public Boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
