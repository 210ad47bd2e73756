/*
 * Carries the Stripe payment data parsed from the server: the customer, an ephemeral key, a
 * payment intent and its id, and the publishable key. All are plain strings with getters only, and
 * each stays null when the JSON omits it.
 */
package asia.diningcity.android.model;

import com.google.gson.annotations.SerializedName;

public class DCStripeInfoModel {
    @SerializedName("customer")
    private String customer;
    @SerializedName("ephemeral_key")
    private String ephemeralKey;
    @SerializedName("payment_intent")
    private String paymentIntent;
    @SerializedName("payment_intent_id")
    private String paymentIntentId;
    @SerializedName("publishable_key")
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
