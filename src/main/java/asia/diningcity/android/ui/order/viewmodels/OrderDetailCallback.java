/*
 * Turns repository results into updates for the order detail view model. The initial load fans out
 * into deal, payment-info, restaurant and terms requests, each answered by its own callback
 * object. Updates and cancels chain a fresh reload. The voucher, channel and voucher-info results
 * write the matching view-model fields and post a full OrderStateUpdate snapshot. The view model's
 * public fields are the shared state: the handlers write them, and later snapshots read them.
 */
package asia.diningcity.android.ui.order.viewmodels;

import app.enums.PaymentMethod;
import app.enums.PaymentChannelChecker;

import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCRestaurantModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.ui.order.repositories.OrderRepository;

import java.util.List;

/**
 * One class serves many repository results; mode records which request made it: 0 initial order
 * load, 1 reload after an update, 2 restaurant fetch, 4 cancel of orderNumber, 11 applicable
 * vouchers.
 */
public final class OrderDetailCallback
implements
OrderRepository.OrderCallback,
OrderRepository.RestaurantCallback,
OrderRepository.PaymentInfoCallback,
OrderRepository.DealCallback,
OrderRepository.VoucherCallback,
OrderRepository.ListCallback,
OrderRepository.TermsCallback,
OrderRepository.PaymentCallback,
OrderRepository.OrderCreatedCallback,
OrderRepository.CancelCallback
{
    /**
     * Read only by onOrderLoaded, where mode 0 triggers the follow-up requests; every other
     * handler behaves the same in any mode.
     */
    public final int mode;
    public final OrderDetailViewModel viewModel;
    /**
     * Uuid of the order to reload after a cancel; null when the two-argument constructor is used.
     */
    public final String orderNumber;
    public OrderDetailCallback(OrderDetailViewModel viewModel, int mode) {
        this(viewModel, mode, null);
    }

    public OrderDetailCallback(OrderDetailViewModel viewModel, int mode, String orderNumber) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.orderNumber = orderNumber;
    }

    @Override
    public void onCancelled(String message, Boolean isCancelled) {
        // A cancelled order is reloaded in mode 1; a refusal re-sends the current order with the
        // server's message.
        if (isCancelled != null && isCancelled) {
            // The reload callback is built without an order number, since in mode 1 it only
            // handles the loaded order.
            viewModel.repository.getOrder(orderNumber, new OrderDetailCallback(viewModel, 1));
        } else {
            viewModel.updateOrder(viewModel.order, message, false);
        }
    }

    @Override
    public void onOrderLoaded(OrderDetail orderDetail, String message) {
        // Posted before any follow-up request starts, in every mode, even when orderDetail is
        // null.
        viewModel.updateOrder(orderDetail, message, false);
        // Only the initial load (mode 0) also fetches the deal, payment info, restaurant and terms.
        if (mode == 0 && orderDetail != null) {
            // The deal and payment-info requests both need a deal id and a restaurant id. When
            // either is missing they are skipped, and the terms are still requested.
            if (orderDetail.getDealId() != null && orderDetail.getRestaurant() != null
                    && orderDetail.getRestaurant().getId() != null) {
                viewModel.repository.getDealInformation(orderDetail.getDealId(), new OrderCheckoutCallback(viewModel, orderDetail));

                // A missing payment sends a null payment id; the request is still made.
                viewModel.repository.getPaymentInfo(
                        orderDetail.getPayment() != null ? orderDetail.getPayment().getId() : null,
                        orderDetail.getDealId() ,
                        orderDetail.getRestaurant().getId(),
                        orderDetail.getQuantity(),
                        orderDetail.vouchers,
                        new OrderCheckoutCallback(viewModel, orderDetail));
            }

            if (orderDetail.getRestaurant() != null && orderDetail.getRestaurant().getId() != null) {
                // Mode 2 marks the restaurant fetch, whose result reaches onRestaurantLoaded.
                viewModel.repository.getRestaurant(orderDetail.getRestaurant().getId(), new OrderDetailCallback(viewModel, 2));
            }
            viewModel.repository.getTermsAndConditions(new OrderCheckoutCallback(viewModel, orderDetail));
        }
    }

    @Override
    public void onOrderUpdated(OrderDetail orderDetail, String message) {
        // Passing created as true makes updateOrder post an OrderCreatedEvent instead of an
        // OrderUpdatedEvent.
        viewModel.updateOrder(orderDetail, message, true);

        // The guard tests the numeric id, but the reload looks the order up by its uuid.
        if (orderDetail != null && orderDetail.getId() != null) {
            viewModel.repository.getOrder(orderDetail.getUuid(), new OrderDetailCallback(viewModel, 1));
        }
    }

    @Override
    public void onRestaurantLoaded(DCRestaurantModel restaurantModel) {
        // A null restaurant is ignored. Otherwise updateOrder re-runs on the current order, which
        // copies the restaurant in and sends an update event. Before the order is made there is
        // none to update: an empty update posted then would replace the deal's pending ready state.
        if (restaurantModel != null) {
            viewModel.restaurant = restaurantModel;
            if (viewModel.order != null) viewModel.updateOrder(viewModel.order, null, false);
        }
    }

    @Override
    public void onPaymentInfoLoaded(DCPaymentInfoModel paymentInfo, String paymentChannel) {
        // reload true posts a full snapshot at once, unlike the checkout callback, which stores
        // the value without posting.
        viewModel.updatePaymentInfo(paymentInfo, true);
    }
    @Override
    public void onPaymentChannelsLoaded(List paymentChannels) {
        // The channel is set to stripe, and a snapshot posted, only for a non-empty list that
        // PaymentChannelChecker judges Stripe-only; any other list changes nothing.
        if (paymentChannels != null && !paymentChannels.isEmpty() && PaymentChannelChecker.isStripeOnly(paymentChannels)) {
            viewModel.paymentChannel = PaymentMethod.stripe;
            viewModel.state.postValue(new OrderStateUpdate(
                    viewModel.deal,
                    viewModel.paymentInfo,
                    viewModel.voucherInfo,
                    viewModel.vouchers,
                    viewModel.quantity,
                    viewModel.paymentChannel,
                    viewModel.terms
            ));
        }
    }

    @Override
    public void onDealLoaded(DCDealItemModel deal, String message) {
        // The loaded item is wrapped by DCDealModel.init, then stored, and a snapshot is posted.
        viewModel.updateDeal(DCDealModel.init(deal), true);
    }

    @Override
    public void onVoucherInfoLoaded(DCVoucherInfoModel voucherInfo, String message) {
        // Stored without a null check, so a null result clears the previous voucher info in the
        // snapshot posted next.
        viewModel.voucherInfo = voucherInfo;
        viewModel.state.postValue(new OrderStateUpdate(
                viewModel.deal,
                viewModel.paymentInfo,
                viewModel.voucherInfo,
                viewModel.vouchers,
                viewModel.quantity,
                viewModel.paymentChannel,
                viewModel.terms
        ));
    }

    @Override
    public void onTermsLoaded(DCTermsConditionsResponseModel terms, String message) {
        viewModel.updateTerms(terms, true);
    }

    @Override
    public void onVouchersChanged(Integer quantity, List vouchers, String message) {
        // Quantity and the voucher list are replaced together, so the snapshot carries both new
        // values.
        viewModel.vouchers = vouchers;
        viewModel.quantity = quantity;
        viewModel.state.postValue(new OrderStateUpdate(
                viewModel.deal,
                viewModel.paymentInfo,
                viewModel.voucherInfo,
                viewModel.vouchers,
                viewModel.quantity,
                viewModel.paymentChannel,
                viewModel.terms
        ));
    }
}
