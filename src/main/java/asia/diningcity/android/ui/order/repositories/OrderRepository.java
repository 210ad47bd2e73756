/*
 * Builds the order screens' REST requests and routes each result to a caller-supplied callback.
 * Each request is a reactive stream from the shared ApiClient, run on the RxJava io scheduler and
 * delivered on the Android main thread. It is subscribed with a new observer from this package
 * that converts success or failure into a callback call. Each observer is added to the caller's
 * CompositeDisposable, so disposing that container cancels outstanding requests. Methods that talk
 * to apiService directly first call buildRequestParams, then add their own entries to the client's
 * shared headers and params maps before the request is created.
 */
package asia.diningcity.android.ui.order.repositories;

import androidx.annotation.Nullable;

import app.enums.AppState;

import asia.diningcity.android.App;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCRegionModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class OrderRepository {

    public interface PaymentCallback {

        void onPaymentChannelsLoaded(@Nullable final List paymentChannels);
    }

    public interface VoucherCallback {

        void onVoucherInfoLoaded(@Nullable final DCVoucherInfoModel voucherInfo, @Nullable final String message);
    }

    public interface ListCallback {

        void onVouchersChanged(@Nullable final Integer quantity, @Nullable final List vouchers, @Nullable final String message);
    }

    public interface DetailCallback {

    }

    /**
     * DealItemObserver calls this with the model and a null message, or with null and the
     * throwable's message.
     */
    public interface DealCallback {

        void onDealLoaded(@Nullable final DCDealItemModel response, @Nullable final String message);
    }

    /**
     * OrderObserver fills exactly one argument: the order on success, the error text on failure.
     */
    public interface OrderCallback {

        void onOrderLoaded(@Nullable final OrderDetail response, @Nullable final String message);
    }

    /**
     * OrdersObserver passes null when the request fails, so null is the only failure signal.
     */
    public interface OrdersCallback {

        void onOrdersLoaded(@Nullable final List response);
    }

    public interface TermsCallback {

        void onTermsLoaded(@Nullable final DCTermsConditionsResponseModel response, @Nullable final String message);
    }

    /**
     * CancelOrderObserver reports success as (null, true) and failure as (error text, false), so
     * that observer never passes a null flag.
     */
    public interface CancelCallback {

        void onCancelled(@Nullable final String message, @Nullable final Boolean isCancelled);
    }

    public interface RestaurantCallback {

        /**
         * RestaurantObserver sends null only on failures that carry a parsable error body; other
         * failures produce no call.
         */
        void onRestaurantLoaded(@Nullable final DCRestaurantModel response);
    }

    public interface PaymentInfoCallback {

        void onPaymentInfoLoaded(@Nullable final DCPaymentInfoModel response, @Nullable final String message);
    }

    public interface OrderCreatedCallback {

        void onOrderUpdated(@Nullable final OrderDetail response, @Nullable final String message);
    }

    /**
     * Holds the simple class name; the observers log their errors under this tag.
     */
    public final String logTag = OrderRepository.class.getSimpleName();

    /**
     * Supplied by the owner, which decides when pending requests are cancelled; this class only
     * adds to it.
     */
    public final CompositeDisposable disposables;

    public final ApiClient restClient;

    public OrderRepository(final App app, final CompositeDisposable disposables) {
        this.disposables = disposables;

        // Each repository constructs its own ApiClient from the app.
        this.restClient = new ApiClient(app);
    }

    public final void getPaymentInfo(@Nullable final Integer dealId, @Nullable final Integer dealOptionId, @Nullable final Integer peopleNumber, @Nullable final Integer matchingId, @Nullable final List vouchers, final PaymentInfoCallback callback) {
        // The arguments go to ApiClient in a different order from this method's parameters (people
        // number first, deal id last), so keep that order when editing either side.
        final DisposableObserver disposable = this.restClient.getPaymentInfo(peopleNumber, dealOptionId, matchingId, vouchers, dealId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentInfoObserver(callback));
        this.disposables.add(disposable);
    }

    public final void getOrder(@Nullable final String orderCode, final OrderCallback callback) {
        this.restClient.buildRequestParams();
        // Sets API version 2 for this request, after buildRequestParams has run and before the
        // call is built.
        this.restClient.headers.put("Accept-version", 2);
        final DisposableObserver disposable = this.restClient.apiService.getOrderRx(orderCode, this.restClient.headers, this.restClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new OrderObserver(callback));
        this.disposables.add(disposable);
    }

    public final void getOrders(String order, @Nullable final Integer page, @Nullable final Integer pageSize, OrdersCallback callback) {
        this.restClient.buildRequestParams();
        this.restClient.headers.put("Accept-version", 2);
        // Each filter is optional, and a null argument adds no key; for example, page 2 with a
        // null pageSize sends page=2 and no per_page.
        if (order != null) {
            this.restClient.params.put("type", order);
        }
        if (page != null) {
            this.restClient.params.put("page", page);
        }
        if (pageSize != null) {
            this.restClient.params.put("per_page", pageSize);
        }
        final DisposableObserver disposable = this.restClient.apiService.getOrdersRx(this.restClient.headers, this.restClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new OrdersObserver(this, callback));
        this.disposables.add(disposable);
    }

    public final void createOrder(@Nullable final Integer dealId, @Nullable final Integer optionId, @Nullable final String selectedTime, @Nullable final Integer dealNum, final ArrayList appliedVouchers, @Nullable final OrderDetailCallback viewModel) {
        this.restClient.buildRequestParams();
        this.restClient.headers.put("Accept-version", 2);
        // optionId is sent under the restaurant_id key, and selectedTime below under source.
        if (optionId != null) {
            this.restClient.params.put("restaurant_id", optionId);
        }
        this.restClient.params.put("project", "diningcity");
        // deal_id is put even when dealId is null, unlike the optional keys around it.
        this.restClient.params.put("deal_id", dealId);
        if (selectedTime != null) {
            this.restClient.params.put("source", selectedTime);
        }
        if (dealNum != null) {
            this.restClient.params.put("quantity", dealNum);
        }
        // appliedVouchers must not be null, since isEmpty is called on it; an empty list omits
        // voucher_codes.
        if (!appliedVouchers.isEmpty()) {
            this.restClient.params.put("voucher_codes", appliedVouchers);
        }
        final DisposableObserver disposable = this.restClient.apiService.createOrderRx(this.restClient.headers, this.restClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CreateOrderObserver(viewModel));
        this.disposables.add(disposable);
    }

    public final void cancelOrder(@Nullable final String orderCode, final CancelCallback callback) {
        this.restClient.buildRequestParams();
        this.restClient.headers.put("Accept-version", 2);
        // Like getOrder, this sends version 2 and passes the order code separately from the params
        // map.
        final DisposableObserver disposable = this.restClient.apiService.cancelOrderRx(orderCode, this.restClient.headers, this.restClient.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CancelOrderObserver(this, callback));
        this.disposables.add(disposable);
    }

    public final void getTermsAndConditions(final TermsCallback callback) {
        DCRegionModel region = AppState.region;
        // Without a selected region the keyword falls back to shanghai.
        String keyword = region != null ? region.getKeyword() : "shanghai";
        this.restClient.buildRequestParams();
        // Only the headers go with this request; the params map is not passed, and no version
        // header is added.
        final DisposableObserver disposable = this.restClient.apiService.getTermsAndConditionsRx(keyword, this.restClient.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new TermsObserver(this, callback));
        this.disposables.add(disposable);
    }

    public final void getRestaurant(@Nullable final Integer restaurantId, final RestaurantCallback callback) {
        // Goes through an ApiClient helper rather than apiService, passing null as its second
        // argument, so no buildRequestParams call is made here.
        final DisposableObserver disposable = this.restClient.getRestaurant(restaurantId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RestaurantObserver(this, callback));
        this.disposables.add(disposable);
    }

    public final void getDealInformation(@Nullable final Integer dealId, final DealCallback callback) {
        // A null dealId returns before any request and the callback is never called, so
        // onDealLoaded does not fire for it.
        if (dealId == null) {
            return;
        }
        this.restClient.buildRequestParams();
        final DisposableObserver disposable = this.restClient.apiService.getDealInformationRx(dealId, this.restClient.headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DealItemObserver(this, callback));
        this.disposables.add(disposable);
    }

    public final void getVouchers(@Nullable final Integer restaurantId, @Nullable final Integer dealId, final OrderDetailCallback viewModel) {
        String project = "diningcity";
        Integer dealOptionId = null;
        // The search always uses quantity 1, with no deal option and no payment option.
        Integer quantity = 1;
        // AppState.member is dereferenced directly, so it must be set before this is called.
        String country = AppState.member.getCountryCode();
        String mobile = AppState.member.getMobile();
        String paymentOption = null;
        final DisposableObserver disposable = this.restClient.searchAvailableVouchers(project, dealId, restaurantId, dealOptionId, null, quantity, country, mobile, paymentOption)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new VouchersObserver(this, viewModel));
        this.disposables.add(disposable);
    }

    public final void getVoucherInfo(@Nullable final Integer dealId, @Nullable final Integer restaurantId, final OrderDetailCallback viewModel) {
        String project = "diningcity";
        // No mobile number is sent for voucher info.
        String mobile = null;
        final DisposableObserver disposable = this.restClient.getVoucherInfo(project, dealId, restaurantId, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new VoucherInfoObserver(this, viewModel));
        this.disposables.add(disposable);
    }

    public final void getApplicableVouchers(@Nullable final Integer restaurantId, @Nullable final Integer dealId, @Nullable final Integer quantity, final OrderDetailCallback viewModel) {
        String project = "diningcity";
        String voucherCode = null;
        // Requests available payment channels for the restaurant, deal and quantity with no
        // voucher code; OrderListObserver hands the list to onPaymentChannelsLoaded, or null on
        // failure.
        final DisposableObserver disposable = this.restClient.getNewAvailablePaymentChannels(project, restaurantId, dealId, voucherCode, quantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new OrderListObserver(this, viewModel));
        this.disposables.add(disposable);
    }
}
