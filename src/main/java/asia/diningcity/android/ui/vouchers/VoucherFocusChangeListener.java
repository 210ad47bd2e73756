/*
 * Publishes focus changes of the code field to the view model. Gaining focus posts focusing and
 * losing it posts ready, which VoucherStateObserver turns into the focused or the normal
 * background.
 */
package asia.diningcity.android.ui.vouchers;

import android.view.View;

import asia.diningcity.android.ui.vouchers.viewmodels.StatusViewState;
import asia.diningcity.android.ui.vouchers.viewmodels.VoucherState;
import asia.diningcity.android.ui.vouchers.viewmodels.VoucherViewModel;

class VoucherFocusChangeListener implements View.OnFocusChangeListener{
    public final VoucherCodeView voucherView;

    public VoucherFocusChangeListener(final VoucherCodeView codeView) {
        this.voucherView = codeView;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        VoucherViewModel model = voucherView.viewModel;
        // The listener is attached before bind sets the view model, so focus events that come
        // earlier are dropped.
        if (model == null) {
            return;
        }

        VoucherState state = hasFocus ?
                VoucherState.focusing : VoucherState.ready;

        StatusViewState statusViewState = new StatusViewState();
        statusViewState.state = state;
        // setValue must run on the main thread, where focus callbacks are delivered.
        model.liveState.setValue(statusViewState);
    }
}
