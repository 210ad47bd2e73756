/*
 * Callbacks a host implements to react to taps on an order card, one per action: opening the
 * order, paying, cancelling, redeeming or requesting a refund.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.ui.order.viewmodels.DCOrderDetailModel;

public interface DCOrderCardViewActionListener {

    void onOrderCardViewClicked(DCOrderDetailModel order);
    void onOrderCardViewPayNowClicked(DCOrderDetailModel order);
    void onOrderCardViewCancelClicked(DCOrderDetailModel order);
    void onOrderCardViewRedeemClicked(DCOrderDetailModel order);
    void onOrderCardViewRequestRefundClicked(DCOrderDetailModel order);

}
