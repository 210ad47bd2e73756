package asia.diningcity.android.model;

import S4.b;

public class DCVoucherModel {
    @b("amount_paid")
    private Double amountPaid;
    @b("applicable")
    private Boolean applicable;
    @b("can_redeem")
    private Boolean canRedeem;
    @b("can_refund")
    private Boolean canRefund;
    @b("code")
    private String code;
    @b("detail")
    private DCVoucherDetailModel detail;
    @b("end_at")
    private String endAt;
    @b("expired")
    private Boolean expired;
    @b("id")
    private Integer id;
    @b("payment_status")
    private String paymentStatus;
    @b("points")
    private Integer points;
    @b("project_config")
    private DCProjectConfigModel projectConfig;
    @b("refund_amount")
    private Double refundAmount;
    @b("start_at")
    private String startAt;
    @b("used")
    private Boolean used;
    @b("active")
    private boolean active;
    @b("selected")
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

    public Boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
