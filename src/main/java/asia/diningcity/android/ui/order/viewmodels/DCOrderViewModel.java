/*
 * Drives an order screen in two modes: from a deal it fetches deal, restaurant, price quote,
 * voucher info, vouchers and terms in parallel; from an existing order it fetches the order, then
 * its deal, payment info, restaurant and terms. Each repository callback stores its result in a
 * field and usually posts a new state built from every current field. Callbacks may therefore
 * arrive in any order, and each later state carries whatever has loaded so far. Quantity, voucher
 * and channel changes re-quote the price, and doCreateOrder submits the order and then reloads it
 * by id.
 */
package asia.diningcity.android.ui.order.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.global.DCPaymentChannelType;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCPaymentChannelModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.ui.order.repositories.DCOrderRepository;

import java.util.ArrayList;
import java.util.List;

public class DCOrderViewModel  extends ViewModel {
    /**
     * Starts as null so observers can tell "nothing loaded yet" from a real state; doResetState
     * returns it to null.
     */
    private final MutableLiveData<DCOrderUIState> stateLiveData = new MutableLiveData<>(null);
    private DCDealModel deal;
    private DCPaymentInfoModel paymentInfo;
    private DCVoucherInfoModel voucherInfo;
    private List<DCVoucherModel> vouchers;
    /**
     * Comes from the getVouchers callback together with the voucher list, and is only passed on
     * inside ready states.
     */
    private Integer applicableVouchersCount;
    private DCPaymentChannelType paymentChannelType;
    private DCOrderDetailModel order;
    private DCTermsConditionsResponseModel termsConditions;
    private final DCOrderRepository repository;

    /**
     * Kept apart from order because the restaurant and order requests finish independently;
     * setOrderData attaches it to whichever order is current.
     */
    private DCRestaurantModel restaurantModel;


    public DCOrderViewModel(DCOrderRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<DCOrderUIState> getStateLiveData() {
        return stateLiveData;
    }

    public DCDealModel getDeal() {
        return deal;
    }

    public DCPaymentInfoModel getPaymentInfo() {
        return paymentInfo;
    }

    public DCVoucherInfoModel getVoucherInfo() {
        return voucherInfo;
    }

    public List<DCVoucherModel> getVouchers() {
        return vouchers;
    }

    public DCPaymentChannelType getPaymentChannelType() {
        return paymentChannelType;
    }

    public DCOrderDetailModel getOrder() {
        return order;
    }

    public DCTermsConditionsResponseModel getTermsConditions() {
        return termsConditions;
    }

    /**
     * Clears every cached field so a new screen session cannot show data from the previous deal or
     * order. The LiveData is emptied with setValue, which LiveData only allows on the main thread.
     */
    public void doResetState() {
        deal = null;
        paymentInfo = null;
        voucherInfo = null;
        vouchers = null;
        applicableVouchersCount = null;
        paymentChannelType = null;
        order = null;
        termsConditions = null;
        stateLiveData.setValue(null);
        restaurantModel = null;
    }

    /**
     * Resets first, so all later states are rebuilt only from this deal's responses. The six
     * requests are not chained, and each callback posts its own state as soon as it returns.
     */
    public void doSetInitialState(Integer dealId, Integer restaurantId) {
        doResetState();

        // Without a deal id nothing is requested, and the state stays null after the reset.
        if (dealId == null) return;

        repository.getDeal(dealId, (response, error) -> {
            setDealData(DCDealModel.init(response), error, true);
        });
        repository.getRestaurantInfo(restaurantId, (response, error) -> {
            if (response != null) {
                this.restaurantModel = response;
                // Re-runs setOrderData with the current order so the newly loaded restaurant is
                // attached. This posts an order-updated state even while order is still null.
                setOrderData(this.order, null, false);
            }
        });

        // The first quote uses a quantity of 1 and no vouchers; later changes go through
        // doDealQuantityChanged and doVouchersSelected.
        repository.getPaymentInfo(null, dealId, restaurantId, "diningcity", 1, null, (response, error) -> {
            setPaymentInfo(response, error, true);
        });
        repository.getVoucherInfo(restaurantId, dealId, null, (response, error) -> {
            setVoucherInfo(response, error, true);
        });
        repository.getVouchers(dealId, restaurantId, "diningcity", 1, (applicableVouchersCount, response, error) -> {
            setVouchers(response, applicableVouchersCount, error);
        });
        repository.getTermsAndConditions((response, error) -> {
            setTermsConditions(response, error, true);
        });
    }

    /**
     * Does not call doResetState, so fields from an earlier session stay in place until each
     * callback overwrites them. Sub-callbacks pass postState false and then re-post the order, so
     * the screen gets order-updated states instead of ready states.
     */
    public void doSetInitialState(Integer orderId) {
        if (orderId == null) return;

        repository.getOrder(orderId, (response, error) -> {
            setOrderData(response, error, false);

            // A failed order fetch has already been posted with its error, and no follow-up
            // requests are made.
            if (response == null) return;
            // Deal and payment lookups need both the deal id and the restaurant id; a missing one
            // skips both requests.
            if (response.getDealId() != null && response.getRestaurant() != null && response.getRestaurant().getId() != null) {
                repository.getDeal(response.getDealId(), (response2, error2) -> {
                    setDealData(DCDealModel.init(response2), error2, false);
                    setOrderData(response, error2, false);
                });

                // Quotes with the order's own payment id, quantity and vouchers so the shown price
                // matches the stored order.
                repository.getPaymentInfo(response.getPayment() != null ? response.getPayment().getId() : null, response.getDealId(), response.getRestaurant().getId(), "diningcity", response.getQuantity(), response.getVouchers(), (response2, error2) -> {
                    setPaymentInfo(response2, error2, false);
                    setOrderData(response, error2, false);
                });
            }

            if (response.getRestaurant() != null && response.getRestaurant().getId() != null) {
                repository.getRestaurantInfo(response.getRestaurant().getId(), (response2, error2) -> {
                    if (response2 != null) {
                        this.restaurantModel = response2;
                        setOrderData(this.order, null, false);
                    }
                });
            }

            // The terms are fetched for every loaded order, whatever its deal or restaurant
            // fields, and the order is then re-posted without an error.
            repository.getTermsAndConditions((response2, error2) -> {
                setTermsConditions(response2, error2, false);
                setOrderData(response, null, false);
            });
        });
    }

    /**
     * Re-quotes with only the currently selected vouchers. The stored voucher list is not changed
     * here.
     */
    public void doDealQuantityChanged(Integer dealId, Integer restaurantId, Integer quantity) {
        List<DCVoucherModel> vouchers = new ArrayList<>();
        if (this.vouchers != null) {
            for (DCVoucherModel v : this.vouchers) {
                if (v.isSelected()) {
                    vouchers.add(v);
                }
            }
        }
        repository.getPaymentInfo(null, dealId, restaurantId, "diningcity", quantity, vouchers, (response, error) -> {
            setPaymentInfo(response, error, true);
        });
    }

    /**
     * Replaces the stored list, selection flags included, so doCreateOrder and later quantity
     * changes use this selection.
     */
    public void doVouchersSelected(Integer dealId, Integer restaurantId, List<DCVoucherModel> vouchers) {
        this.vouchers = vouchers;

        List<DCVoucherModel> selectedVouchers = new ArrayList<>();
        if (vouchers != null) {
            for (DCVoucherModel v : vouchers) {
                if (v.isSelected())  {
                    selectedVouchers.add(v);
                }
            }
        }
        // Keeps the last quoted quantity. For example, a quote with itemCount 3 re-quotes at 3,
        // and with no quote yet it falls back to 1.
        int itemCount = 1;
        if (paymentInfo != null && paymentInfo.getItemCount() != null) {
            itemCount = paymentInfo.getItemCount();
        }
        repository.getPaymentInfo(null, dealId, restaurantId, "diningcity", itemCount, selectedVouchers, (response, error) -> {
            setPaymentInfo(response, error, true);
        });
    }

    /**
     * Returns silently when required data is missing; no state is posted in that case.
     */
    public void doCreateOrder() {
        if (deal == null || deal.getRestaurantId() == null) {
            return;
        }
        // A null enablePrePay is not FALSE, so it is treated as prepay. A channel and a non-zero
        // quoted quantity are then required.
        if (!Boolean.FALSE.equals(deal.getEnablePrePay())) { // if prepay is enabled, payment is required
            if (paymentChannelType == null) {
                return;
            }
            if (paymentInfo == null || paymentInfo.getItemCount() == null || paymentInfo.getItemCount() == 0) {
                return;
            }
        }

        // Sends voucher codes rather than models, taken from the stored list's selected entries.
        List<String> vouchers = new ArrayList<>();
        if (this.vouchers != null) {
            for (DCVoucherModel v : this.vouchers) {
                if (v.isSelected()) {
                    vouchers.add(v.getCode());
                }
            }
        }
        // The quantity comes from the deal's walk-in booking count when prepay is explicitly off,
        // and from the quote otherwise. The channel id is null when no channel was chosen.
        repository.createOrder(deal.getId(), deal.getRestaurantId(), "diningcity",
                paymentChannelType != null ? paymentChannelType.id() : null, Boolean.FALSE.equals(deal.getEnablePrePay()) ? deal.getWalkInDealBookingCount() : paymentInfo.getItemCount(),
                null, vouchers, (response, error) -> {
            // Posts the creation result first, then reloads the full order by id, which posts an
            // order-updated state.
            setOrderData(response, error, true);

            if (response != null && response.getId() != null) {
                doGetOrder(response.getId());
            }
                });
    }

    /**
     * Each result, including failures, is posted as an order-updated state through setOrderData.
     */
    public void doGetOrder(Integer orderId) {
        repository.getOrder(orderId, (response, error) -> {
            setOrderData(response, error, false);
        });
    }

    /**
     * After a successful cancel the order is reloaded so its new status is shown. On failure the
     * current order is re-posted with the error.
     */
    public void doCancelOrder(Integer orderId, String reason) {
        repository.cancelOrder(String.valueOf(orderId), (response, error) -> {
            if (response) {
                doGetOrder(orderId);
            } else {
                setOrderData(this.order, error, false);
            }
        });
    }

    public void doPaymentChannelSelected(DCPaymentChannelType type) {
        setPaymentChannelType(type);
    }

    /**
     * With postState false only the field changes, so the caller can post a different state type
     * afterwards.
     */
    private void setDealData(DCDealModel deal, String error, Boolean postState) {
        this.deal = deal;
        if (postState) stateLiveData.postValue(new DCOrderUIReadyState(this.deal, this.paymentInfo, this.voucherInfo, this.vouchers, this.applicableVouchersCount, this.paymentChannelType, this.termsConditions, error, true));
    }

    private void setPaymentInfo(DCPaymentInfoModel paymentInfo, String error, Boolean postState) {
        this.paymentInfo = paymentInfo;
        if (postState) stateLiveData.postValue(new DCOrderUIReadyState(this.deal, this.paymentInfo, this.voucherInfo, this.vouchers, this.applicableVouchersCount, this.paymentChannelType, this.termsConditions, error, true));
    }

    private void setVoucherInfo(DCVoucherInfoModel voucherInfo, String error, Boolean postState) {
        this.voucherInfo = voucherInfo;
        if (postState) stateLiveData.postValue(new DCOrderUIReadyState(this.deal, this.paymentInfo, this.voucherInfo, this.vouchers, this.applicableVouchersCount, this.paymentChannelType, this.termsConditions, error, true));
    }

    /**
     * Always posts, because only the deal-based flow requests vouchers.
     */
    private void setVouchers(List<DCVoucherModel> vouchers, Integer applicableVouchersCount, String error) {
        this.vouchers = vouchers;
        this.applicableVouchersCount = applicableVouchersCount;
        stateLiveData.postValue(new DCOrderUIReadyState(this.deal, this.paymentInfo, this.voucherInfo, this.vouchers, this.applicableVouchersCount, this.paymentChannelType, this.termsConditions, error, true));
    }

    /**
     * Posts with no error. This path is used both for user selection and for the channel resolved
     * in getPaymentChannel.
     */
    private void setPaymentChannelType(DCPaymentChannelType paymentChannelType) {
        this.paymentChannelType = paymentChannelType;
        stateLiveData.postValue(new DCOrderUIReadyState(this.deal, this.paymentInfo, this.voucherInfo, this.vouchers, this.applicableVouchersCount, this.paymentChannelType, this.termsConditions, null, true));
    }

    private void setTermsConditions(DCTermsConditionsResponseModel termsConditions, String error, Boolean postState) {
        this.termsConditions = termsConditions;
        if (postState) stateLiveData.postValue(new DCOrderUIReadyState(this.deal, this.paymentInfo, this.voucherInfo, this.vouchers, this.applicableVouchersCount, this.paymentChannelType, this.termsConditions, error, true));
    }

    /**
     * isOrderCreated picks a created or updated state. Both are posted with silent false, so
     * errors are meant to be shown.
     */
    private void setOrderData(DCOrderDetailModel order, String error, Boolean isOrderCreated) {
        this.order = order;

        // The separately fetched restaurant replaces the order's own restaurant object.
        if (this.restaurantModel != null && order != null) {
            order.setRestaurant(this.restaurantModel);
        }

        // A channel already chosen by the user is never overwritten. Otherwise a non-empty channel
        // string is mapped directly, and an empty or null one triggers a remote lookup.
        if (paymentChannelType == null && order != null && order.getPayment() != null) {
            if (order.getPayment().getChannel() != null && !order.getPayment().getChannel().isEmpty()) {
                paymentChannelType = DCPaymentChannelType.fromId(order.getPayment().getChannel());
            } else {
                getPaymentChannel(order, isOrderCreated);
            }
        }
        // This is posted before any remote channel lookup returns; that lookup later posts a ready
        // state of its own.
        if (isOrderCreated) {
            stateLiveData.postValue(new DCOrderUIOrderCreatedState(order, error, false));
        } else {
            stateLiveData.postValue(new DCOrderUIOrderUpdatedState(order, error, false));
        }
    }

    /**
     * Needs the restaurant id and the payment id; without either, the channel stays unset.
     */
    private void getPaymentChannel(DCOrderDetailModel order, Boolean isOrderCreated) {
        if (order == null || order.getRestaurant() == null || order.getRestaurant().getId() == null) return;
        if (order.getPayment() == null || order.getPayment().getId() == null) return;

        repository.getPaymentChannel("diningcity", order.getRestaurant().getId(), order.getDealId(), order.getPayment().getId(), (response, error) -> {
            if (response != null && !response.isEmpty()) {
                // Only the first returned channel is used, mapped by its provider and keyword.
                DCPaymentChannelModel channel = response.get(0);
                this.setPaymentChannelType(DCPaymentChannelType.fromProviderAndKeyword(channel.getProvider(), channel.getKeyword()));
            }
        });
    }
}
