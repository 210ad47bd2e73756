package asia.diningcity.android.model;

import S4.b;

public class DCPaymentModel implements Cloneable {
    @b("channel")
    private String channel;
    @b("channel_humanize")
    private String channelHumanize;
    @b("currency")
    private String currency;
    @b("format_price")
    private String formatPrice;
    @b("format_refund_price")
    private String formatRefundPrice;
    @b("id")
    private Integer id;
    @b("price")
    private double price;
    @b("refund_at")
    private String refundAt;
    @b("refund_price")
    private double refundPrice;
    @b("status")
    private String status;
    @b("status_humanize")
    private String statusHumanize;
    @b("uuid")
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

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
