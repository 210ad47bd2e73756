/*
 * Holds the order detail screen's state: the order and the pieces loaded for it. Callbacks write
 * these fields, then post to state either an OrderStateUpdate snapshot of seven of them or an
 * order event from updateOrder. state therefore carries several unrelated types, and observers
 * must check which one arrived. postValue keeps only the latest value until the main thread runs,
 * so two posts close together can reach observers as one.
 */
package asia.diningcity.android.ui.order.viewmodels;

import app.enums.PaymentMethod;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.ui.order.repositories.OrderRepository;

import java.util.List;

public class OrderDetailViewModel extends ViewModel {
    public final OrderRepository repository;
    public final MutableLiveData state = new MutableLiveData(null);
    public DCPaymentInfoModel paymentInfo;
    public DCVoucherInfoModel voucherInfo;
    public DCDealModel deal;
    public Integer quantity;
    public List vouchers;
    public PaymentMethod paymentChannel;
    public OrderDetail order;

    public OrderDetailViewModel(OrderRepository repository) {
        this.repository = repository;
    }

    public DCTermsConditionsResponseModel terms;
    public DCRestaurantModel restaurant;

    /**
     * Clears every field so the view model can serve another order. setValue must run on the main
     * thread, and it notifies observers with null at once.
     */
    public final void reset() {
        deal = null;
        paymentInfo = null;
        voucherInfo = null;
        vouchers = null;
        quantity = null;
        paymentChannel = null;
        order = null;
        terms = null;
        state.setValue(null);
        restaurant = null;
    }

    /**
     * With reload false the value is only stored, and it appears in the next snapshot that another
     * call posts.
     */
    public final void updateTerms(DCTermsConditionsResponseModel terms, Boolean reload) {
        this.terms = terms;
        if (reload) {
            state.postValue(new OrderStateUpdate(
                    this.deal,
                    this.paymentInfo,
                    this.voucherInfo,
                    this.vouchers,
                    this.quantity,
                    this.paymentChannel,
                    this.terms
            ));
        }
    }
    public final void updateDeal(DCDealModel deal, Boolean reload) {
        this.deal = deal;
        if (reload) {
            state.postValue(new OrderStateUpdate(
                    this.deal,
                    this.paymentInfo,
                    this.voucherInfo,
                    this.vouchers,
                    this.quantity,
                    this.paymentChannel,
                    this.terms
            ));
        }
    }

    public final void updatePaymentInfo(DCPaymentInfoModel paymentInfo, Boolean reload) {
        this.paymentInfo = paymentInfo;
        if (reload) {
            state.postValue(new OrderStateUpdate(
                    this.deal,
                    paymentInfo,
                    this.voucherInfo,
                    this.vouchers,
                    this.quantity,
                    this.paymentChannel,
                    this.terms
            ));
        }
    }

    public final void updateOrder(OrderDetail order, String message, Boolean created) {
        this.order = order;
        // The fetched restaurant is written into the passed order object itself, replacing the one
        // that came with it.
        if (restaurant != null && order != null) {
            order.setRestaurant(restaurant);
        }
        // A channel is derived only while none is set, so a channel chosen earlier, such as stripe
        // from onPaymentChannelsLoaded, is not replaced here.
        if (paymentChannel == null && order != null && order.getPayment() != null) {
            if (order.getPayment().getChannel() != null && !order.getPayment().getChannel().isEmpty()) {
                paymentChannel = PaymentMethod.fromId(order.getPayment().getChannel());
            } else {
                // When the channel is empty or missing, applicable vouchers are requested instead,
                // in mode 11, provided both the restaurant id and the payment id exist.
                if (order.getRestaurant() != null &&  order.getRestaurant().getId() != null
                        && order.getPayment() != null && order.getPayment().getId() != null) {
                    this.repository.getApplicableVouchers(
                            order.getRestaurant().getId(),
                            order.getDealId(),
                            order.getPayment().getId(),
                            new OrderDetailCallback(this, 11));
                }
            }
        }
        // Both events carry hasError false, and either may carry a null order.
        if (created) {
            OrderCreatedEvent event = new OrderCreatedEvent();
            event.order = order;
            event.message = message;
            event.hasError = false;
            state.postValue(event);
        } else {
            OrderUpdatedEvent event = new OrderUpdatedEvent();
            event.order = order;
            event.message = message;
            event.hasError = false;
            state.postValue(event);
        }
    }
}
