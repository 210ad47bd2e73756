/*
 * Runs the payment network calls through the shared ApiClientRx client and hands each result to a
 * view-model listener. Each request subscribes on the io scheduler and observes on the Android
 * main thread, so listener callbacks can set LiveData directly. Every subscription is added to the
 * CompositeDisposable supplied by the owner; disposing or clearing it stops pending requests,
 * after which their listeners are not called. The repository also resolves string resources
 * through the App for the view model's messages.
 */
package asia.diningcity.android.viewmodels.paymentflow;

import asia.diningcity.android.App;
import asia.diningcity.android.global.DCPaymentChannelType;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCStripeInfoModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

public class DCPaymentRepository {
    private App app;
    private ApiClientRx apiClientRx;
    /**
     * Owned by the caller; this class only adds subscriptions to it.
     */
    private CompositeDisposable disposable;

    public DCPaymentRepository(App app, CompositeDisposable disposable) {
        this.app = app;
        this.disposable = disposable;
        this.apiClientRx = ApiClientRx.getInstance(app);
    }

    /**
     * resId is unboxed to int, so a null id throws NullPointerException before any lookup.
     */
    public String getString(Integer resId) {
        return app.getString(resId);
    }

    /**
     * Success passes the info with a null error. Failure passes null info with the throwable's
     * localized message, which can itself be null, so a listener may receive two nulls.
     */
    public void getStripeInfo(String orderId, Integer gateway, Integer isFrom, DCPaymentFlowViewModel.DCPaymentFlowStripInfoListener listener) {
        DisposableObserver<DCStripeInfoModel> disposableObserver = apiClientRx.getStripePaymentInfoRx(orderId, gateway, isFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCStripeInfoModel>() {
                    @Override
                    public void onNext(DCStripeInfoModel info) {
                        listener.onGetStripeInfoResult(info, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listener.onGetStripeInfoResult(null, e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
        // Tracking the observer lets the owner's dispose or clear stop both the request and its
        // callback.
        disposable.add(disposableObserver);
    }

    /**
     * The third argument to createChargeObjectRx is always null here; the intent id is non-null
     * only when the view model calls for the Stripe channel.
     */
    public void getPaymentObject(String orderId, DCPaymentChannelType channelType, String stripePaymentIntentId, DCPaymentFlowViewModel.DCPaymentFlowPaymentObjectListener listener) {
        DisposableObserver<JsonObject> disposableObserver = apiClientRx.createChargeObjectRx(orderId, channelType, null, stripePaymentIntentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        listener.onGetPaymentObject(jsonObject, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A non-empty server error message reaches the listener. Otherwise (any
                        // other throwable, no error body as on a network error, or an unreadable
                        // one) the throwable's own message does.
                        String message = e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString();
                        // Because of the toString fallback above, message is never null, which is
                        // what makes the view model post a failed state for every failed charge
                        // request.
                        try {
                            DCRetrofitException error = (DCRetrofitException) e;
                            DCGeneralNewResponseModel errorModel = error.getErrorBodyAs(DCGeneralNewResponseModel.class);
                            if (errorModel.getErrorMessage() != null && !errorModel.getErrorMessage().isEmpty()) {
                                message = errorModel.getErrorMessage();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (listener != null) {
                            listener.onGetPaymentObject(null, message);
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
        disposable.add(disposableObserver);
    }
}
