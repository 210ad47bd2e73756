/*
 * Reacts to order events from the order view model and drives the order screen. For a created
 * order it stores the uuid and sends the payment either to a mini-program launcher or to the
 * payment-flow view model's confirmPayment, then binds the order state. For an updated order it
 * records deal and restaurant ids, rebinds the screen, forwards the order to the detail view model
 * and resets polling. A ready event binds the deal card, payment info, vouchers, payment method
 * and terms, then enables or dims the submit control.
 */
package asia.diningcity.android.ui.order;

import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.enums.PaymentMethod;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.DCDealItemView;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.ui.order.viewmodels.OrderCreatedEvent;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.order.viewmodels.OrderEvent;
import asia.diningcity.android.ui.order.viewmodels.OrderStateUpdate;
import asia.diningcity.android.ui.order.viewmodels.OrderUpdatedEvent;
import asia.diningcity.android.ui.order.viewmodels.PageStatus;
import asia.diningcity.android.utilities.WxMiniProgramLauncher;

import java.util.List;

class OrderStateObserver implements Observer<OrderEvent> {
    public final DCOrderFragment fragment;

    public OrderStateObserver(DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(OrderEvent event) {
        DCOrderFragment f = this.fragment;
        // Null events and events without a type are ignored; each case casts the event to the
        // subclass that matches its type.
        if (event != null && event.getEventType() != null) {
            switch (event.getEventType()) {
                case orderCreated:
                    OrderCreatedEvent e = (OrderCreatedEvent) event;
                    Pair<String, Boolean> errorData = new Pair(e.message, e.hasError);
                    // A non-null message is toasted only when hasError is false, and the HUD is
                    // dismissed only in that branch, so a create event with an error or no message
                    // leaves it up.
                    if (errorData.first != null && !((Boolean) errorData.second).booleanValue()) {
                        String msg = (String) errorData.first;
                        if (f.isAdded() && msg != null && !msg.isEmpty()) {
                            // Duration 1 is Toast.LENGTH_LONG; the isAdded check avoids a toast
                            // from a detached fragment.
                            Toast.makeText(f.getContext(), msg, 1).show();
                        }
                        f.dismissHud();
                    }
                    f.retryText.setVisibility(View.VISIBLE);
                    f.loadingAnimation.setVisibility(View.GONE);
                    if (e.order != null) {
                        f.orderNumber = e.order.getUuid();
                        // The view model's chosen channel picks the path: pingppWechat goes to the
                        // mini-program with the payment uuid, and any other channel goes through
                        // confirmPayment when the order has a payment.
                        if (f.orderViewModel.paymentChannel == PaymentMethod.pingppWechat) {
                            if (f.checkAppInstalled("com.tencent.mm")) {
                                WxMiniProgramLauncher.launchPaymentMiniProgram(f.orderViewModel.order.getPayment().getUuid());
                            } else {
                                // If the package checked here is not installed, the event ends and
                                // bindOrderState is skipped.
                                return;
                            }
                        } else {
                            f.subtitleText.setVisibility(View.GONE);
                            // Every channel except stripe clears the previous payment result
                            // before confirmPayment runs.
                            if (f.orderViewModel.paymentChannel != PaymentMethod.stripe) {
                                f.paymentFlowViewModel.result.setValue(null);
                            }
                            if (e.order.getPayment() != null) {
                                f.paymentFlowViewModel.confirmPayment(e.order.getPayment().getUuid(), f.orderViewModel.paymentChannel);
                            }
                        }
                        DCOrderFragment.bindOrderState(f, e.order);
                        return;
                    }
                    return;
                case orderUpdated:
                    OrderUpdatedEvent u = (OrderUpdatedEvent) event;
                    Pair<String, Boolean> errorData2 = new Pair(u.message, u.hasError);
                    // The same message rule as for created orders applies, but here the HUD is
                    // dismissed unconditionally afterwards.
                    if (errorData2.first != null && !((Boolean) errorData2.second).booleanValue()) {
                        String msg2 = (String) errorData2.first;
                        if (f.isAdded() && msg2 != null && !msg2.isEmpty()) {
                            Toast.makeText(f.getContext(), msg2, 1).show();
                        }
                    }
                    f.dismissHud();
                    f.retryText.setVisibility(View.VISIBLE);
                    f.loadingAnimation.setVisibility(View.GONE);
                    if (u.order != null) {
                        // The deal id becomes reservationId and the restaurant id becomes
                        // reservationCode; SubmitOrderClickListener needs a non-null
                        // reservationCode before it fetches payment channels.
                        f.reservationId = u.order.getDealId();
                        if (u.order.getRestaurant() != null) {
                            f.reservationCode = u.order.getRestaurant().getId();
                        }
                        f.toolbar.setTitle(R.string.text_order);
                        switch (u.order.getPageStatus()) {
                            case pending:
                                DCOrderFragment.bindOrderState(f, u.order);
                                break;
                            default:
                                DCOrderFragment.bindOrderState(f, u.order);
                                break;
                        }
                        f.orderDetailViewModel.postOrderUpdate(u.order, null);
                    }
                    // Any queued pollRunnable is removed first; schedulePoll(false) is then called
                    // only when the order is missing or successful, and no new poll is scheduled
                    // here for any other status.
                    f.mainHandler.removeCallbacks(f.pollRunnable);
                    if (u.order == null || u.order.getPageStatus() == PageStatus.successful) {
                        f.schedulePoll(false);
                        return;
                    }
                    return;
                case ready:
                    OrderStateUpdate s = (OrderStateUpdate) event;
                    OrderDetail order = f.orderViewModel.order;
                    DCDealModel deal = s.deal;
                    // A missing order or an id of zero or less binds the card in WALK_IN_INCREMENT
                    // mode; an id of 1 or more binds WALK_IN_COUNT.
                    if (order == null || order.getId().intValue() <= 0) {
                        f.bindDealCard(deal, DCDealItemView.DealMode.WALK_IN_INCREMENT);
                    } else {
                        f.bindDealCard(deal, DCDealItemView.DealMode.WALK_IN_COUNT);
                    }
                    f.bindPaymentInfo(s.paymentInfo);
                    OrderDetail order2 = f.orderViewModel.order;
                    List<DCVoucherModel> vouchers = s.vouchers;
                    Integer voucherCount = s.voucherCount;
                    f.bindVoucher(s.voucherInfo, vouchers, voucherCount, order2);
                    Boolean bool = Boolean.FALSE;
                    f.bindPaymentMethod(s.paymentMethod, bool);
                    f.bindTerms(s.terms);
                    DCDealModel dealModel = f.orderViewModel.deal;
                    // A deal whose enablePrePay is exactly FALSE is relabelled submit_booking and
                    // left clickable; otherwise the notice card drops to half alpha and the retry
                    // text stays unclickable until a channel other than none is set.
                    if (dealModel != null && bool.equals(dealModel.getEnablePrePay())) {
                        f.retryText.setText(R.string.submit_booking);
                        f.noticeCard.setAlpha(1.0f);
                        f.retryText.setClickable(true);
                        return;
                    } else if (f.orderViewModel.paymentChannel == null || f.orderViewModel.paymentChannel == PaymentMethod.none) {
                        f.noticeCard.setAlpha(0.5f);
                        f.retryText.setClickable(false);
                        return;
                    } else {
                        f.noticeCard.setAlpha(1.0f);
                        f.retryText.setClickable(true);
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
