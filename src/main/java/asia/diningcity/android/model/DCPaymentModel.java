/*
 * Holds one payment record: channel, status and currency in raw and human-readable forms,
 * formatted price strings, numeric price and refund price, a refund time, an id and a uuid. It
 * implements Cloneable, so clone can return a copy of the record.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCPaymentModel implements Cloneable {
    @SerializedName("channel")
    private String channel;
    @SerializedName("channel_humanize")
    private String channelHumanize;
    @SerializedName("currency")
    private String currency;
    @SerializedName("format_price")
    private String formatPrice;
    @SerializedName("format_refund_price")
    private String formatRefundPrice;
    @SerializedName("id")
    private Integer id;
    /**
     * Primitive, so an absent price or refund_price reads as 0.0, not null; the formatted strings
     * are separate fields and are not derived from these numbers.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("refund_at")
    private String refundAt;
    @SerializedName("refund_price")
    private double refundPrice;
    @SerializedName("status")
    private String status;
    @SerializedName("status_humanize")
    private String statusHumanize;
    @SerializedName("uuid")
    private String uuid;

    public String getChannel() {
        return channel;
    }

    public String getChannelHumanize() {
        return channelHumanize;
    }

    public String getCurrency() {
        return currency;
    }

    public String getFormatPrice() {
        return formatPrice;
    }

    public String getFormatRefundPrice() {
        return formatRefundPrice;
    }

    public Integer getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getRefundAt() {
        return refundAt;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusHumanize() {
        return statusHumanize;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Object.clone copies every field, and the strings and Integer it copies are immutable, so the
     * copy shares no state that either side can change. Because the class implements Cloneable,
     * the declared exception is not thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
