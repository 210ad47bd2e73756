/*
 * Validates the order screen, then either confirms payment on an existing pending order or creates
 * a new one. The deal, voucher info, vouchers, payment channel and payment info all come from the
 * order view model. Several independent checks can veto the submit, and one of them animates a
 * notice on the payment row. When all checks pass, the retry text is hidden behind the loading
 * animation. A pending order with a payment then goes to the payment-flow view model, and every
 * other case calls the repository's createOrder with the selected voucher codes.
 */
package asia.diningcity.android.ui.order;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.enums.PaymentMethod;
import app.platform.util.CompatUtils;

import asia.diningcity.android.R;
import asia.diningcity.android.model.DCDealModel;
import asia.diningcity.android.model.DCPaymentInfoModel;
import asia.diningcity.android.model.DCVoucherInfoModel;
import asia.diningcity.android.model.DCVoucherModel;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailCallback;
import asia.diningcity.android.ui.order.viewmodels.OrderDetailViewModel;
import asia.diningcity.android.ui.order.viewmodels.PageStatus;
import asia.diningcity.android.utilities.WxMiniProgramLauncher;

import java.util.ArrayList;
import java.util.List;

class PlaceOrderClickListener implements View.OnClickListener {
    public final DCOrderFragment fragment;

    public PlaceOrderClickListener(DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DCOrderFragment f = this.fragment;
        OrderDetailViewModel vm = f.orderViewModel;
        DCDealModel deal = vm.deal;
        DCVoucherInfoModel posInfo = vm.voucherInfo;
        List<DCVoucherModel> vouchers = vm.vouchers;
        PaymentMethod paymentChannel = vm.paymentChannel;
        DCPaymentInfoModel paymentInfo = vm.paymentInfo;
        boolean canSubmit;
        // Without an attached fragment, a context, a deal and payment info, no check runs and the
        // click is dropped.
        if (f.isAdded() && f.getContext() != null && deal != null && paymentInfo != null) {
            if (deal.getEnablePrePay() != null && deal.getEnablePrePay().booleanValue() && (paymentChannel == null || paymentChannel == PaymentMethod.none)) {
                // Prepaid deals need a payment method: highlight the row
                Drawable notice = CompatUtils.loadDrawableById(R.drawable.notice_popover_background, f.getContext());
                if (notice != null) {
                    LinearLayout container = f.paymentMethodRow;
                    notice.setAlpha(0);
                    // The animator runs from 0 to 2 over 800 ms, and FadeAnimatorListener receives
                    // each value along with the drawable and the row.
                    ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 2.0f);
                    anim.setDuration(800);
                    anim.addUpdateListener(new FadeAnimatorListener(f, notice, container));
                    anim.start();
                }
                canSubmit = false;
            } else {
                canSubmit = true;
            }
            // A points range whose first entry is non-zero requires a non-empty voucher list; a
            // null or empty list blocks submit.
            if (posInfo != null && posInfo.getPointsRange() != null && !posInfo.getPointsRange().isEmpty()
                    && ((Integer) posInfo.getPointsRange().get(0)).intValue() != 0 && (vouchers == null || vouchers.isEmpty())) {
                canSubmit = false;
            }
            // Example: an itemCount of 3 against an inventory of 2 toasts inventory_updated and
            // blocks, while an itemCount of 2 passes.
            if (paymentInfo.getItemCount() != null && paymentInfo.getItemCount().intValue() > deal.getInventory().intValue()) {
                Toast.makeText(f.getContext(), f.getString(R.string.inventory_updated), 1).show();
                canSubmit = false;
            }
            // A new order, unless enablePrePay is exactly FALSE, needs a channel and a non-zero
            // item count.
            OrderDetail pending = vm.order;
            // A pending order that already has a payment and a chosen channel is not a new order,
            // so it is exempt from the requirement below.
            boolean confirmsPending = pending != null && pending.getPageStatus() == PageStatus.pending
                    && pending.getPayment() != null && paymentChannel != null;
            if (!confirmsPending && !Boolean.FALSE.equals(deal.getEnablePrePay()) && (paymentChannel == null
                    || paymentInfo.getItemCount() == null || paymentInfo.getItemCount().intValue() == 0)) {
                canSubmit = false;
            }
        } else {
            canSubmit = false;
        }
        // Each check can only clear canSubmit, so any single failure ends the click here.
        if (!canSubmit) {
            return;
        }
        f.retryText.setVisibility(View.INVISIBLE);
        f.loadingAnimation.setVisibility(View.VISIBLE);
        Boolean bool = Boolean.FALSE;
        // The ordering HUD is shown for every deal except one whose enablePrePay is exactly FALSE;
        // a null value counts as prepay.
        if (!bool.equals(f.orderViewModel.deal.getEnablePrePay())) {
            f.showHudWithMessage(f.getString(R.string.ordering_deals), bool);
        }
        OrderDetail order2 = f.orderViewModel.order;
        // For a pending order with a payment, no new order is created and the existing payment
        // uuid is sent on; with a null channel it falls through to order creation.
        if (!(order2 == null || order2.getPageStatus() == null || f.orderViewModel.order.getPageStatus() != PageStatus.pending || f.orderViewModel.order.getPayment() == null)) {
            PaymentMethod paymentMethod = f.orderViewModel.paymentChannel;
            if (paymentMethod != null) {
                if (paymentMethod == PaymentMethod.pingppWechat) {
                    // If the package is not installed, the method returns without launching
                    // anything.
                    if (f.checkAppInstalled("com.tencent.mm")) {
                        WxMiniProgramLauncher.launchPaymentMiniProgram(f.orderViewModel.order.getPayment().getUuid());
                        return;
                    }
                    return;
                } else if (paymentMethod != PaymentMethod.stripe) {
                    // Non-stripe channels clear the previous result before confirmPayment, as in
                    // OrderStateObserver.
                    f.paymentFlowViewModel.result.setValue(null);
                }
                f.paymentFlowViewModel.confirmPayment(f.orderViewModel.order.getPayment().getUuid(), paymentMethod);
                return;
            }
        }
        OrderDetailViewModel vm2 = f.orderViewModel;
        DCDealModel orderDeal = vm2.deal;
        // A deal without a restaurant id ends the click without a request.
        if (!(orderDeal == null || orderDeal.getRestaurantId() == null)) {
            if (!bool.equals(vm2.deal.getEnablePrePay())) {
                if (vm2.paymentChannel == null) {
                    return;
                }
                DCPaymentInfoModel currentPaymentInfo = vm2.paymentInfo;
                if (currentPaymentInfo == null || currentPaymentInfo.getItemCount() == null || vm2.paymentInfo.getItemCount().intValue() == 0) {
                    return;
                }
            }
            // Only vouchers marked selected add their codes; a null list sends an empty list.
            ArrayList<String> voucherCodes = new ArrayList();
            List<DCVoucherModel> orderVouchers = vm2.vouchers;
            if (orderVouchers != null) {
                for (DCVoucherModel v : orderVouchers) {
                    if (v.isSelected()) {
                        voucherCodes.add(v.getCode());
                    }
                }
            }
            Integer dealId = orderDeal.getId();
            Integer restaurantId = orderDeal.getRestaurantId();
            PaymentMethod paymentMethod2 = vm2.paymentChannel;
            String payChannelCode = paymentMethod2 != null ? paymentMethod2.id() : null;
            // Deals whose enablePrePay is exactly FALSE book getWalkInDealBookingCount, and all
            // others send the count from paymentInfo.
            Integer itemCount = bool.equals(orderDeal.getEnablePrePay()) ? orderDeal.getWalkInDealBookingCount() : vm2.paymentInfo.getItemCount();
            OrderDetailCallback callback = new OrderDetailCallback(vm2, 12);
            vm2.repository.createOrder(dealId, restaurantId, payChannelCode, itemCount, voucherCodes, callback);
        }
    }
}
