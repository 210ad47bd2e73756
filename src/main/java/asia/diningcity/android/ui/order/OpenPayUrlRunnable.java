/*
 * Delayed task that opens a payment URL in the in-app browser fragment. It dismisses the HUD, then
 * replaces the screen with the browser only if the order, its payment and a non-empty URL all
 * exist. In every case both view models are reset, and closing the browser reloads the order
 * through BrowserCloseCallback.
 */
package asia.diningcity.android.ui.order;

import asia.diningcity.android.fragments.me.DCInAppBrowserFragment;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;

class OpenPayUrlRunnable implements Runnable {
    public final DCOrderFragment fragment;
    public final String payUrl;

    public OpenPayUrlRunnable(DCOrderFragment fragment, String payUrl) {
        this.fragment = fragment;
        this.payUrl = payUrl;
    }

    @Override
    public final void run() {
        DCOrderFragment f = fragment;
        f.dismissHud();
        OrderDetail order = f.orderViewModel.order;
        if (order != null && order.getPayment() != null && payUrl != null && !payUrl.isEmpty()) {
            // The order uuid is copied onto the fragment before the view models are reset below.
            f.orderNumber = order.getUuid();
            if (f.paymentFlowViewModel != null) {
                f.paymentFlowViewModel.reset();
            }
            if (f.orderViewModel != null) {
                f.orderViewModel.reset();
            }
            DCInAppBrowserFragment browserFragment = new DCInAppBrowserFragment();
            browserFragment.url = payUrl;
            browserFragment.title = null;
            // When the browser closes, BrowserCloseCallback reloads this order and restores the
            // retry text.
            browserFragment.backCallback = new BrowserCloseCallback(f);
            f.replaceFragment(browserFragment, null, false);
            return;
        }
        if (f.paymentFlowViewModel != null) {
            f.paymentFlowViewModel.reset();
        }
        if (f.orderViewModel != null) {
            f.orderViewModel.reset();
        }
    }
}
