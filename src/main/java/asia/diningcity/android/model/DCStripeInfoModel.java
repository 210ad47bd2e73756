package asia.diningcity.android.model;

import S4.b;

public class DCStripeInfoModel {
    @b("customer")
    private String customer;
    @b("ephemeral_key")
    private String ephemeralKey;
    @b("payment_intent")
    private String paymentIntent;
    @b("payment_intent_id")
    private String paymentIntentId;
    @b("publishable_key")
    private String publishableKey;

    public String getCustomer() {
        return customer;
    }

    public String getEphemeralKey() {
        return ephemeralKey;
    }

    public String getPaymentIntent() {
        return paymentIntent;
    }

    public String getPaymentIntentId() {
        return paymentIntentId;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
