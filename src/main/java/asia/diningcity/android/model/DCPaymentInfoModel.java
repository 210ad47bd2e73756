/*
 * Holds a payment summary: amount and original amount as boxed doubles, a currency, an item count,
 * an amount type and the payment mode in raw and human-readable form.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCPaymentInfoModel {
    /**
     * Boxed, so an absent amount stays null; comparing amount with originalAmount needs both to be
     * non-null.
     */
    @SerializedName("amount")
    private Double amount;
    @SerializedName("amount_type")
    private String amountType;
    @SerializedName("currency")
    private String currency;
    @SerializedName("item_count")
    private Integer itemCount;
    @SerializedName("original_amount")
    private Double originalAmount;
    @SerializedName("payment_mode")
    private String paymentMode;
    @SerializedName("payment_mode_humanize")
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
