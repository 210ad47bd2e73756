/*
 * Decides what the click does on the order detail screen. With no created order (a null order or
 * uuid), the order and payment-flow view models are both reset and the fragment is popped.
 * Otherwise nothing is reset and DCOrderFragment shows its cancel dialog.
 */
package asia.diningcity.android.ui.order;

import android.view.View;

import asia.diningcity.android.fragments.DCBaseFragment;
import asia.diningcity.android.ui.order.viewmodels.OrderDetail;

final class OrderButtonClickListener implements View.OnClickListener {

    public final DCOrderFragment fragment;

    public OrderButtonClickListener(DCOrderFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DCOrderFragment f = this.fragment;

        OrderDetail order = f.orderViewModel.order;

        // Without a created order the state is cleared and the page closed; otherwise ask first
        if (order == null || order.getUuid() == null) {

            f.orderViewModel.reset();
            f.paymentFlowViewModel.reset();
            DCBaseFragment.popFragment();

            return;
        }

        f.showCancelDialog();
    }
}
