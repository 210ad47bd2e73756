/*
 * Confirm-payment click handler: it needs a reservation with a payment uuid and a chosen method
 * other than none, then shows a processing HUD, hides the pay card, and sends the uuid either to
 * the payment flow view model or, for pingppWechat, to the mini program launcher.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import app.enums.PaymentMethod;
import asia.diningcity.android.R;
import asia.diningcity.android.model.DCReservationModel;
import asia.diningcity.android.utilities.WxMiniProgramLauncher;

class MakePaymentClickListener implements View.OnClickListener {

    public final DCMakePaymentFragment fragment;

    public MakePaymentClickListener(DCMakePaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DCReservationModel reservation = this.fragment.reservation;
        // Any missing reservation, payment or uuid ends the click silently, before the HUD is
        // shown.
        if (reservation == null || reservation.getPayment() == null || this.fragment.reservation.getPayment().getUuid() == null) {
            return;
        }
        PaymentMethod paymentMethod = this.fragment.paymentMethod;
        if (paymentMethod == null || paymentMethod == PaymentMethod.none) {
            return;
        }
        this.fragment.showHudWithMessage(this.fragment.getString(R.string.message_processing_payment), false);
        this.fragment.payCard.setVisibility(View.GONE);
        // WeChat goes through the mini program, not the view model, and only when the WeChat
        // package com.tencent.mm is installed.
        if (this.fragment.paymentMethod != PaymentMethod.pingppWechat) {
            if (this.fragment.paymentMethod != PaymentMethod.stripe) {
                // Every method except Stripe clears the last flow state before submitting.
                this.fragment.paymentFlowViewModel.result.setValue(null);
            }
            // Every method except pingppWechat is confirmed through the view model with the
            // payment uuid and the selected method.
            this.fragment.paymentFlowViewModel.confirmPayment(this.fragment.reservation.getPayment().getUuid(), this.fragment.paymentMethod);
        } else {
            if (!this.fragment.isAppInstalled("com.tencent.mm"))
                return;
            WxMiniProgramLauncher.launchPaymentMiniProgram(this.fragment.reservation.getPayment().getUuid());
        }
    }
}
