/*
 * Drives a payment through its steps and reports each outcome by posting a PaymentFlowState to the
 * result LiveData. loadStripeInfo fetches Stripe info, which StripeInfoCallback stores in
 * stripeInfo. confirmPayment then uses the stored payment intent id to request the payment object,
 * answered through PayReadyCallback. Requests run on the io scheduler and are observed on the main
 * thread because the callbacks call LiveData.setValue. Each subscription is added to the context's
 * disposable bag.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.google.gson.JsonObject;

import app.enums.PaymentMethod;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCStripeInfoModel;
import asia.diningcity.android.rest.ApiClient;

import java.util.HashMap;

import com.stripe.android.paymentsheet.model.PaymentOption;

public class PaymentFlowViewModel extends ViewModel {

    public final PaymentFlowContext context;
    public final PaymentResultHandler resultHandler;
    /**
     * Holds the latest flow state; each step replaces it and reset sets it back to null, so
     * observers must handle null.
     */
    public final MutableLiveData<PaymentFlowState> result = new MutableLiveData<>(null);

    public PaymentOption selectedPaymentMethod;
    public final PaymentMethodHandler paymentMethodHandler;
    /**
     * Set by StripeInfoCallback on every load, to null when the load fails; confirmPayment reads
     * its payment intent id.
     */
    public DCStripeInfoModel stripeInfo;

    public PaymentFlowViewModel(PaymentFlowContext context) {
        this.context = context;
        paymentMethodHandler = new PaymentMethodHandler(this);
        resultHandler = new PaymentResultHandler(this);
    }

    public final void loadStripeInfo(String shopId, Integer restaurantId, Integer amount) {
        StripeInfoCallback callback = new StripeInfoCallback(this);
        ApiClient apiClient = context.apiClient;
        // Headers are refreshed before apiClient.headers is read for this request.
        apiClient.refreshHeaders();

        // multipart form fields of the request
        HashMap parts = new HashMap<>();
        // project and restaurant_id are left out when null, while amount is always sent; for
        // example restaurantId 12 and amount 500 give restaurant_id=12 and amount=500.
        if (shopId != null) {
            parts.put("project", RequestBody.create(MultipartBody.FORM, shopId));
        }
        if (restaurantId != null) {
            parts.put("restaurant_id", RequestBody.create(MultipartBody.FORM, String.valueOf(restaurantId)));
        }
        parts.put("amount", RequestBody.create(MultipartBody.FORM, String.valueOf(amount)));

        // The subscriber is kept so the bag can dispose of it.
        DisposableObserver subscriber = (DisposableObserver) apiClient.apiService.getStripePaymentInfoRx(apiClient.headers, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new StripeInfoSubscriber(callback));
        context.disposableBag.add(subscriber);
    }

    /**
     * Requests the payment object for the given method. Stripe needs a loaded payment intent first.
     */
    public final void confirmPayment(String token, PaymentMethod paymentMethod) {
        if (paymentMethod == PaymentMethod.stripe) {
            // A Stripe payment without a loaded payment intent id returns here and posts no state.
            if (stripeInfo == null || stripeInfo.getPaymentIntentId() == null) return;
        }

        // Only Stripe sends a payment intent id; other methods pass null even when stripeInfo is
        // loaded.
        DCStripeInfoModel info = paymentMethod == PaymentMethod.stripe ? stripeInfo : null;
        PayReadyCallback callback = new PayReadyCallback(this);
        DisposableObserver subscriber = (DisposableObserver) context.apiClient.getPaymentObject(
                token,
                paymentMethod,
                info == null ? null : info.getPaymentIntentId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PayReadySubscriber(callback));
        context.disposableBag.add(subscriber);
    }

    /**
     * Base type of the payment flow callbacks
     */
    public interface PaymentFlowListener {
    }

    /**
     * Callback for loading stripe info, gets the info or an error message
     */
    public interface StripeInfoListener extends PaymentFlowListener {
        void onStripeInfoLoaded(DCStripeInfoModel stripeInfo, String message);
    }
    /**
     * Callback for the payment object request, gets the response or an error message
     */
    public interface PayReadyListener extends PaymentFlowListener {
        void onPayReady(JsonObject response, String message);
    }

    /**
     * Clears the chosen method and Stripe info and posts null so observers drop the previous
     * state; a Stripe confirmPayment then does nothing until info is loaded again.
     */
    public final void reset() {
        selectedPaymentMethod = null;
        stripeInfo = null;
        result.setValue(null);
    }
}
