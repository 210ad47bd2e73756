/*
 * Wraps the app's order, voucher, payment and restaurant REST calls in RxJava pipelines and hands
 * each outcome to a one-method callback interface. Each request method builds a stream from
 * ApiClientRx, subscribes on the io scheduler, switches results to the Android main thread, and
 * registers its DisposableObserver in the shared CompositeDisposable, so the owner can cancel
 * pending work by disposing that container. A success reaches the listener with the model and a
 * null message. A failure reaches it with a null model and a message, in most methods read from
 * the server's error body parsed as DCGeneralNewResponseModel. The container given to the
 * constructor, or later to setDisposable, must be non-null before a request starts, because every
 * method adds its observer to it after subscribing.
 */
package asia.diningcity.android.ui.order.repositories;

import android.util.Log;

import asia.diningcity.android.App;
import asia.diningcity.android.global.DCShared;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCGeneralNewResponseModel;
import asia.diningcity.android.model.DCPaymentChannelModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.model.DCVouchersResponseModel;
import asia.diningcity.android.rest.ApiClientRx;
import asia.diningcity.android.rest.DCRetrofitException;
import asia.diningcity.android.ui.order.viewmodels.DCOrderDetailModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

/**
 * Keeps no per-request state in fields: each call creates its own observer, so several requests of
 * one kind can be in flight at once and each fires its own callback independently.
 */
public class DCOrderRepository {
    /**
     * Tag for the logcat lines the error handlers write when an error carries a localized message.
     */
    private final String TAG = "DCOrderRepository";

    /**
     * Besides building the client, this is used by redeemVoucherCode, which gets the Retrofit
     * instance for it so it can convert an unsuccessful response's error body.
     */
    private App app;
    /**
     * Created once in the constructor; no method here replaces it, and every request goes through
     * it.
     */
    private ApiClientRx apiClientRx;
    /**
     * Supplied by the caller, who decides when to clear or dispose it; doing so cancels every
     * observer this class has added. It is read at the end of each request method, so swapping it
     * affects only requests started afterwards.
     */
    private CompositeDisposable disposable;

    /** DCOrderRepositoryGetDealListener Interface */
    public interface DCOrderRepositoryGetDealListener {
        /**
         * On success item is the deal and errorMessage is null; on failure item is null and
         * errorMessage is never null.
         */
        void onGetDealResult(DCDealItemModel item, String errorMessage);
    }
    /** DCOrderRepositoryGetVoucherInfoListener Interface */
    public interface DCOrderRepositoryGetVoucherInfoListener {
        /**
         * Called on failure only when the error has a localized message; an error without one
         * produces no callback at all.
         */
        void onGetVoucherInfoResult(DCVoucherInfoModel voucherInfo, String errorMessage);
    }
    /** DCOrderRepositoryGetVouchersListener Interface */
    public interface DCOrderRepositoryGetVouchersListener {
        /**
         * applicableCount and vouchers are taken straight from the response model; on failure both
         * are null.
         */
        void onGetVouchers(Integer applicableCount, List<DCVoucherModel> vouchers, String errorMessage);
    }
    /** DCOrderRepositoryRedeemVoucherCodeListener Interface */
    public interface DCOrderRepositoryRedeemVoucherCodeListener {
        /**
         * A null argument means the code was accepted; any non-null string is a message to show
         * the user.
         */
        void onRedeemVoucherCodeResult(String errorMessage);
    }
    /** DCOrderRepositoryGetPaymentInfoListener Interface */
    public interface DCOrderRepositoryGetPaymentInfoListener {
        /**
         * On failure this fires only when the server body holds a non-empty message, so a caller
         * may wait for a callback that never comes.
         */
        void onGetPaymentInfoResult(DCPaymentInfoModel paymentInfo, String errorMessage);
    }
    /** DCOrderRepositoryCreateOrderListener Interface */
    public interface DCOrderRepositoryCreateOrderListener {
        /**
         * Receives the order the server created; failure follows the same non-empty-message rule
         * as the payment info callback.
         */
        void onCreateOrderResult(DCOrderDetailModel item, String errorMessage);
    }
    /** DCOrderRepositoryGetOrderListener Interface */
    public interface DCOrderRepositoryGetOrderListener {
        /**
         * Receives one order by id, with the same success and failure shape as the create
         * callback.
         */
        void onGetOrderResult(DCOrderDetailModel item, String errorMessage);
    }
    /** DCOrderRepositoryCancelOrderListener Interface */
    public interface DCOrderRepositoryCancelOrderListener {
        /**
         * success is true whenever a body arrives; on failure it is false and errorMessage is the
         * server's message as parsed, which may itself be null.
         */
        void onCancelOrderResult(Boolean success, String errorMessage);
    }
    /** DCOrderRepositoryGetOrdersListener Interface */
    public interface DCOrderRepositoryGetOrdersListener {
        /**
         * items is the list exactly as the server returned it for the requested page.
         */
        void onGetOrdersResult(List<DCOrderDetailModel> items, String errorMessage);
    }
    /** DCOrderRepositoryGetRestaurantListener Interface */
    public interface DCOrderRepositoryGetRestaurantListener {
        /**
         * On failure restaurant is null and errorMessage is whatever the parsed error body holds.
         */
        void onGetRestaurantResult(DCRestaurantModel restaurant, String errorMessage);
    }
    /** DCOrderRepositoryGetTermsConditionsListener Interface */
    public interface DCOrderRepositoryGetTermsConditionsListener {
        /**
         * Gets the whole response model, not a field of it, on success.
         */
        void onGetTermsConditionsResult(DCTermsConditionsResponseModel item, String errorMessage);
    }
    /** DCOrderRepositoryGetPaymentChannelListener Interface */
    public interface DCOrderRepositoryGetPaymentChannelListener {
        /**
         * items is the channel list from the server; errorMessage is set only on failure.
         */
        void onGetPaymentChannelResult(List<DCPaymentChannelModel> items, String errorMessage);
    }

    // Constructor
    public DCOrderRepository (App app, CompositeDisposable disposable) {
        // Stored so redeemVoucherCode can later ask ApiClientRx for a converter built from the
        // same app.
        this.app = app;
        // Not copied: this class adds to the very container the caller passed in.
        this.disposable = disposable;

        // The client is bound to this app instance and used for all of this repository's requests.
        this.apiClientRx = new ApiClientRx(app);
    }

    /**
     * Replaces the container for future requests only; observers already added to the old
     * container stay there and are cancelled with it, not with the new one.
     */
    public void setDisposable(CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Fetches a deal by id and reports it once to the listener.
     */
    public void getDeal(Integer dealId, DCOrderRepositoryGetDealListener listener) {
        // A null id returns at once with no request and no callback, so a listener passed here is
        // never called.
        if (dealId == null) return;

        // The request runs on the io scheduler and the callbacks on the main thread, so the
        // listener may update views directly.
        DisposableObserver<DCDealItemModel> observer = this.apiClientRx.getDealInformationRx(dealId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<DCDealItemModel>() {

                    @Override
                    public void onNext(DCDealItemModel item) {
                        if (listener != null) {
                            listener.onGetDealResult(item, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Printed first; the log call below is guarded because Android's Log
                        // rejects a null message.
                        e.printStackTrace();
                        // The listener hears about every error. One without a localized message
                        // is reported by its string form.
                        if (e.getLocalizedMessage() != null) {
                            Log.e(TAG, e.getLocalizedMessage());
                        }
                        if (listener != null) {
                            listener.onGetDealResult(null, e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString());
                        }
                    }

                    // Nothing happens on completion, so a stream that completes without emitting
                    // leaves the listener uncalled.
                    @Override
                    public void onComplete() {

                    }
                });
        // Once the container is disposed, neither onNext nor onError of this observer runs, so a
        // cancelled request produces no callback.
        disposable.add(observer);
    }

    /**
     * Passes a fixed first argument and the three ids straight to the client; null ids are not
     * checked here.
     */
    public void getVoucherInfo(Integer voucherId, Integer userId, Integer dealId, DCOrderRepositoryGetVoucherInfoListener listener) {
        DisposableObserver<DCVoucherInfoModel> observer =
                apiClientRx.getVoucherInfo("diningcity", voucherId, userId, dealId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCVoucherInfoModel>() {
                            @Override
                            public void onNext(DCVoucherInfoModel item) {
                                if (listener != null) {
                                    listener.onGetVoucherInfoResult(item, null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike getDeal, an error whose localized message is null is only
                                // printed and the listener is not told.
                                if (e.getLocalizedMessage() != null) {
                                    Log.e(TAG, e.getLocalizedMessage());
                                    if (listener != null) {
                                        listener.onGetVoucherInfoResult(null, e.getLocalizedMessage());
                                    }
                                }
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(observer);
    }
    /**
     * Reads the signed-in user's country code and mobile from DCShared.currentUser while building
     * the request, so that user must be set before this is called. The client takes the date
     * first, then deal and restaurant, with pickupTime sixth; the nulls and the two trailing
     * numbers are fixed arguments.
     */
    public void getVouchers(Integer restaurantId, Integer dealId, String pickupDate, Integer pickupTime, DCOrderRepositoryGetVouchersListener listener) {

        DisposableObserver<DCVouchersResponseModel> observer =
                this.apiClientRx.getAvailableVouchersRx(
                        pickupDate,
                        dealId,
                        restaurantId,
                        null,
                        null,
                        pickupTime,
                        DCShared.currentUser.getCountryCode(),
                        DCShared.currentUser.getMobile(),
                        null,
                        1,
                        999
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCVouchersResponseModel>() {
                            @Override
                            public void onNext(DCVouchersResponseModel data) {
                                // Splits the single response into its applicable count and its
                                // voucher list for the listener.
                                if (listener != null) {
                                    listener.onGetVouchers(data.getApplicableCount(), data.getVouchers(), null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An error is reported to the listener only when its localized
                                // message is non-null; otherwise it is only printed.
                                if (e.getLocalizedMessage() != null) {
                                    Log.e(TAG, e.getLocalizedMessage());
                                    if (listener != null) {
                                        listener.onGetVouchers(null, null, e.getLocalizedMessage());
                                    }
                                }
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(observer);
    }

    /**
     * Package-private, so only classes in this package can call it. A null or empty code does
     * nothing: no request and no callback.
     */
    void redeemVoucherCode(String code, DCOrderRepositoryRedeemVoucherCodeListener listener) {
        if (code != null && !code.isEmpty()) {
            // The stream carries the raw Retrofit Response, so an unsuccessful HTTP status is
            // handled in onNext by checking isSuccessful rather than in onError.
            DisposableObserver<Response<ResponseBody>> observer =
                    apiClientRx.redeemVoucherCodeRx(code).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<Response<ResponseBody>>() {
                                @Override
                                public void onNext(Response<ResponseBody> data) {
                                    // Any 2xx status counts as redeemed; the response body is not
                                    // read.
                                    if (data.isSuccessful()) {
                                        if (listener != null) {
                                            listener.onRedeemVoucherCodeResult(null);
                                        }
                                    } else {
                                        String errorMessage = null;
                                        try {
                                            // Asks the Retrofit instance from
                                            // ApiClientRx.getClient for a converter to
                                            // DCGeneralNewResponseModel, with no annotations, and
                                            // uses it on the error body.
                                            Converter<ResponseBody, DCGeneralNewResponseModel> errorConverter =
                                                    ApiClientRx
                                                            .getClient(app)
                                                            .responseBodyConverter(DCGeneralNewResponseModel.class, new Annotation[0]);
                                            DCGeneralNewResponseModel errorResponse = errorConverter.convert(data.errorBody());
                                            // A non-empty server message reaches the listener. A
                                            // missing or blank message, or an IOException while
                                            // converting, is reported by the HTTP status instead.
                                            if (errorResponse != null && errorResponse.getErrorMessage() != null
                                                    && !errorResponse.getErrorMessage().isEmpty()) {
                                                errorMessage = errorResponse.getErrorMessage();
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        if (listener != null) {
                                            // For example, a 404 response whose status message is
                                            // Not Found and whose body holds no usable message is
                                            // reported as "404 Not Found".
                                            listener.onRedeemVoucherCodeResult(errorMessage != null ? errorMessage : data.code() + " " + data.message());
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    // Exceptions that reach this handler are read as
                                    // DCRetrofitException so the error body can be parsed with
                                    // getErrorBodyAs.
                                    DCRetrofitException tErr = (DCRetrofitException)e;
                                    try {
                                        DCGeneralNewResponseModel errResponse = tErr.getErrorBodyAs(DCGeneralNewResponseModel.class);
                                        // Only a non-empty server message reaches the listener; a
                                        // blank message, or an IOException while parsing, leaves
                                        // it uncalled.
                                        if (errResponse.getErrorMessage() != null
                                                && !errResponse.getErrorMessage().isEmpty()) {
                                            if (listener != null) {
                                                listener.onRedeemVoucherCodeResult(errResponse.getErrorMessage());
                                            }
                                        }

                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });

            disposable.add(observer);
        }

    }

    /**
     * Asks the server to price an order for the chosen restaurant, time, location, dining period
     * and vouchers.
     */
    public void getPaymentInfo(Integer quantity
            , Integer locationId
            , Integer restaurantId
            , String pickupDatetime
            , Integer diningPeriodId
            , List<DCVoucherModel> vouchers
            , DCOrderRepositoryGetPaymentInfoListener listener) {
        // The client takes these in a different order from this signature: restaurant, datetime,
        // location, dining period, vouchers, then quantity last.
        DisposableObserver<DCPaymentInfoModel> observer =
                apiClientRx.getPaymentInfoRx(restaurantId, pickupDatetime, locationId
                        , diningPeriodId, vouchers, quantity).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCPaymentInfoModel>() {
                            @Override
                            public void onNext(DCPaymentInfoModel data) {
                                if (listener != null) {
                                    listener.onGetPaymentInfoResult(data, null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // The error body is read through DCRetrofitException; the listener
                                // hears only a non-empty message, and an IOException while parsing
                                // is just printed.
                                DCRetrofitException tErr = (DCRetrofitException)e;
                                try {
                                    DCGeneralNewResponseModel errResponse = tErr.getErrorBodyAs(DCGeneralNewResponseModel.class);
                                    if (errResponse.getErrorMessage() != null
                                            && !errResponse.getErrorMessage().isEmpty()) {
                                        if (listener != null) {
                                            listener.onGetPaymentInfoResult(null, errResponse.getErrorMessage());
                                        }
                                    }

                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

        disposable.add(observer);
    }

    /**
     * Places an order; vouchers here are plain strings, unlike the voucher models getPaymentInfo
     * takes.
     */
    public void createOrder(Integer restaurantId
            , Integer quantity
            , String pickupDate
            , String pickupTime
            , Integer timeId
            , String remarks
            , List<String> vouchers
            , DCOrderRepositoryCreateOrderListener listener) {
        // Arguments go to the client in the same order as this signature.
        DisposableObserver<DCOrderDetailModel> observer =
                apiClientRx.createOrderRx(restaurantId, quantity, pickupDate, pickupTime, timeId, remarks, vouchers)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCOrderDetailModel>() {
                            @Override
                            public void onNext(DCOrderDetailModel order) {
                                if (listener != null) {
                                    listener.onCreateOrderResult(order, null);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Same handling as getPaymentInfo: a blank server message or an
                                // IOException leaves the listener without a callback.
                                DCRetrofitException tErr = (DCRetrofitException)e;
                                try {
                                    DCGeneralNewResponseModel errResponse = tErr.getErrorBodyAs(DCGeneralNewResponseModel.class);
                                    if (errResponse.getErrorMessage() != null
                                            && !errResponse.getErrorMessage().isEmpty()) {
                                        if (listener != null) {
                                            listener.onCreateOrderResult(null, errResponse.getErrorMessage());
                                        }
                                    }

                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

        disposable.add(observer);
    }

    /**
     * Fetches one order by its integer id; the id is not checked for null here.
     */
    public void getOrder(Integer id, DCOrderRepositoryGetOrderListener listener) {
        DisposableObserver<DCOrderDetailModel> observer =
                apiClientRx.getOrderRx(id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCOrderDetailModel>() {
                            @Override
                            public void onNext(DCOrderDetailModel order) {
                                if (listener != null) {
                                    listener.onGetOrderResult(order, null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Uses the same parse-then-check sequence as createOrder, so only
                                // a non-empty message is passed on.
                                DCRetrofitException tErr = (DCRetrofitException)e;
                                try {
                                    DCGeneralNewResponseModel errResponse = tErr.getErrorBodyAs(DCGeneralNewResponseModel.class);
                                    if (errResponse.getErrorMessage() != null
                                            && !errResponse.getErrorMessage().isEmpty()) {
                                        if (listener != null) {
                                            listener.onGetOrderResult(null, errResponse.getErrorMessage());
                                        }
                                    }

                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

        disposable.add(observer);
    }

    /**
     * Cancels an order named by its hash id string, not by the integer id getOrder uses.
     */
    public void cancelOrder(String orderHashId, DCOrderRepositoryCancelOrderListener listener) {

        DisposableObserver<ResponseBody> observer =
                apiClientRx.cancelOrderRx(orderHashId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody response) {
                                // Any emitted body counts as success; its content is not
                                // inspected.
                                if (listener != null) {
                                    listener.onCancelOrderResult(true, null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e.getLocalizedMessage() != null) {
                                    Log.e(TAG, e.getLocalizedMessage());
                                }
                                // The cast, the body conversion and the callback share one try
                                // that catches every Exception, so any failure there is printed
                                // and the listener gets no result. Unlike the handlers above, the
                                // parsed message is passed on even when null or empty.
                                try {
                                    DCRetrofitException tErr = (DCRetrofitException)e;
                                    DCGeneralNewResponseModel errResponse = tErr.getErrorBodyAs(DCGeneralNewResponseModel.class);
                                    listener.onCancelOrderResult(false, errResponse.getErrorMessage());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(observer);
    }

    /**
     * Hands the active filter string and the page and limit values to the client unchanged; nulls
     * get no defaults here.
     */
    public void getOrders(String active, Integer page, Integer limit, DCOrderRepositoryGetOrdersListener listener) {
        DisposableObserver<List<DCOrderDetailModel>> observer =
                apiClientRx.getOrdersRx(active, page, limit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<DCOrderDetailModel>>() {
                            @Override
                            public void onNext(List<DCOrderDetailModel> data) {
                                if (listener != null) {
                                    listener.onGetOrdersResult(data, null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e.getLocalizedMessage() != null) {
                                    Log.e(TAG, e.getLocalizedMessage());
                                }
                                // Any Exception while casting, parsing or calling back is caught
                                // and printed, and then the listener is not called.
                                try {
                                    DCRetrofitException tErr = (DCRetrofitException)e;
                                    DCGeneralNewResponseModel errResponse = tErr.getErrorBodyAs(DCGeneralNewResponseModel.class);
                                    listener.onGetOrdersResult(null, errResponse.getErrorMessage());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(observer);
    }

    /**
     * Fetches one restaurant by id and reports it to the listener.
     */
    public void getRestaurantInfo(Integer id, DCOrderRepositoryGetRestaurantListener listener) {
        DisposableObserver<DCRestaurantModel> observer =
                apiClientRx.getRestaurantRx(id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCRestaurantModel>() {
                            @Override
                            public void onNext(DCRestaurantModel item) {
                                if (listener != null) {
                                    listener.onGetRestaurantResult(item, null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e.getLocalizedMessage() != null) {
                                    Log.e(TAG, e.getLocalizedMessage());
                                }
                                // Same catch-everything handling as getOrders: the parsed message,
                                // even null, goes to the listener if parsing works.
                                try {
                                    DCRetrofitException tErr = (DCRetrofitException)e;
                                    DCGeneralNewResponseModel errResponse = tErr.getErrorBodyAs(DCGeneralNewResponseModel.class);
                                    listener.onGetRestaurantResult(null, errResponse.getErrorMessage());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(observer);
    }

    /**
     * Loads terms and conditions for the current region.
     */
    public void getTermsAndConditions(DCOrderRepositoryGetTermsConditionsListener listener) {
        // A fixed default keyword is used when DCShared.currentRegion is null.
        String region = "shanghai";
        // The region is read at call time, so a region change applies to the next request.
        if (DCShared.currentRegion != null) {
            region = DCShared.currentRegion.getKeyword();
        }

        DisposableObserver<DCTermsConditionsResponseModel> observer =
                apiClientRx.getTermsAndConditionsRx(region).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<DCTermsConditionsResponseModel>() {
                            @Override
                            public void onNext(DCTermsConditionsResponseModel response) {
                                if (listener != null) {
                                    listener.onGetTermsConditionsResult(response, null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e.getLocalizedMessage() != null) {
                                    Log.e(TAG, e.getLocalizedMessage());
                                }
                                // The error body's message, even a null one, is passed on; any
                                // Exception in this block is only printed.
                                try {
                                    DCRetrofitException tErr = (DCRetrofitException)e;
                                    DCGeneralNewResponseModel errResponse = tErr.getErrorBodyAs(DCGeneralNewResponseModel.class);
                                    listener.onGetTermsConditionsResult(null, errResponse.getErrorMessage());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
        disposable.add(observer);
    }

    /**
     * Loads the payment channels for a currency, total amount, restaurant and deal; the fourth
     * client argument is always null.
     */
    public void getPaymentChannel(String priceCurrency, Integer totalAmount, Integer restaurantId, Integer dealId, DCOrderRepositoryGetPaymentChannelListener listener) {
        // 渠道获取
        DisposableObserver<List<DCPaymentChannelModel>> observerChannel =
                this.apiClientRx.getNewAvailablePaymentChannels(
                        priceCurrency,
                        totalAmount,
                        restaurantId,
                        null,
                        dealId
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<List<DCPaymentChannelModel>>() {
                            @Override
                            public void onNext(List<DCPaymentChannelModel> paymentChannels) {
                                // A listener is required here: this success path calls it without
                                // a null check.
                                listener.onGetPaymentChannelResult(paymentChannels, null);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e.getLocalizedMessage() != null) {
                                    Log.e(TAG, e.getLocalizedMessage());
                                }
                                // As in the other handlers, a failure to cast or parse is caught
                                // and printed, and then the listener gets no result.
                                try {
                                    DCRetrofitException tErr = (DCRetrofitException)e;
                                    DCGeneralNewResponseModel errResponse = tErr.getErrorBodyAs(DCGeneralNewResponseModel.class);
                                    listener.onGetPaymentChannelResult(null, errResponse.getErrorMessage());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

        // Registered like every other request, so disposing the container cancels it and no
        // callback follows.
        disposable.add(observerChannel);
    }
}
