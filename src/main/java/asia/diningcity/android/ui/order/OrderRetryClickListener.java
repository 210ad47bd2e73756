/*
 * Click listener that passes its fragment to DCOrderFragment.showCancelPaidDialog whatever view
 * was clicked.
 */
package asia.diningcity.android.ui.order;

import android.view.View;

class OrderRetryClickListener implements View.OnClickListener {

    public final DCOrderFragment fragment;

    public OrderRetryClickListener(final DCOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        DCOrderFragment.showCancelPaidDialog(fragment);
    }
}
