/*
 * Receives the deal, payment info and terms requested on an order's first load. Each result is
 * stored without posting a snapshot (reload false). Then updateOrder re-sends the order this
 * callback was built with as an OrderUpdatedEvent, so each result produces one event, in whatever
 * order the results arrive.
 */
package asia.diningcity.android.ui.order.viewmodels;

import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.ui.order.repositories.OrderRepository;

public final class OrderCheckoutCallback
implements 
OrderRepository.PaymentInfoCallback,
OrderRepository.DealCallback,
OrderRepository.TermsCallback
{
    public final OrderDetailViewModel viewModel;
    public final OrderDetail order;

    public OrderCheckoutCallback(final OrderDetailViewModel viewModel, final OrderDetail order) {
        this.viewModel = viewModel;
        this.order = order;
    }

    @Override
    public void onPaymentInfoLoaded(final DCPaymentInfoModel paymentInfo, final String paymentchannel) {
        viewModel.updatePaymentInfo(paymentInfo, false);
        // The channel string is passed as updateOrder's message argument, so it ends up in the
        // event's message.
        viewModel.updateOrder(order, paymentchannel, false);
    }

    @Override
    public void onDealLoaded(final DCDealItemModel deal, final String message) {
        // DCDealModel.init wraps the loaded item before it is stored.
        viewModel.updateDeal(DCDealModel.init(deal), false);
        viewModel.updateOrder(order, message, false);
    }

    @Override
    public void onTermsLoaded(final DCTermsConditionsResponseModel terms, final String message) {
        viewModel.updateTerms(terms, false);
        viewModel.updateOrder(order, null, false);
    }
}
