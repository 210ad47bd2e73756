/*
 * Click handler that fetches the available payment channels for the current reservation. If an
 * overlay is open it is closed instead, and a null reservationCode calls showError with null.
 * Otherwise it shows the HUD and runs the request on the io scheduler, delivering results to
 * PaymentMethodsSubscriber on the scheduler from SchedulerHolder. The subscription is kept in the
 * fragment's disposables.
 */
package asia.diningcity.android.ui.order;

import android.view.View;

import app.enums.AppState;
import overlay.OverlayManager;
import overlaystate.OverlayItem;
import app.rx.android.SchedulerHolder;

import asia.diningcity.android.rest.ApiClient;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;

import io.reactivex.rxjava3.schedulers.Schedulers;

class SubmitOrderClickListener implements View.OnClickListener {
    public final DCOrderFragment fragment;

    public SubmitOrderClickListener(DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCOrderFragment f = this.fragment;
        // An active overlay takes the click instead of the order flow
        OverlayManager overlayManager = AppState.overlayManager;
        if (overlayManager != null) {
            OverlayItem current = overlayManager.state.current;
            if (current != null && overlayManager.registry.lookup(current) != null) {
                AppState.overlayManager.close();
                return;
            }
        }
        if (f.reservationCode == null) {
            f.showError(null);
            return;
        }
        OrderDetail order = f.orderViewModel.order;
        Integer orderId = null;
        // The payment id is sent only when the current order already has a payment; otherwise
        // orderId stays null.
        if (!(order == null || order.getPayment() == null)) {
            orderId = order.getPayment().getId();
        }
        f.showHud(false);
        f.disposables.add(ApiClient.getInstance(f.getContext()).getNewAvailablePaymentChannels("diningcity", f.reservationCode, f.reservationId, null, orderId).subscribeOn(Schedulers.io()).observeOn(SchedulerHolder.getScheduler()).subscribeWith(new PaymentMethodsSubscriber(f)));
    }
}
