package asia.diningcity.android.model;

import S4.b;

public class DCPaymentInfoModel {
    @b("amount")
    private Double amount;
    @b("amount_type")
    private String amountType;
    @b("currency")
    private String currency;
    @b("item_count")
    private Integer itemCount;
    @b("original_amount")
    private Double originalAmount;
    @b("payment_mode")
    private String paymentMode;
    @b("payment_mode_humanize")
    private String paymentModeHumanize;

    public Double getAmount() {
        return amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public Double getOriginalAmount() {
        return originalAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentModeHumanize() {
        return paymentModeHumanize;
    }
}
