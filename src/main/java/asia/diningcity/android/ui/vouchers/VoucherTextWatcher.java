/*
 * Marks every edit of the code field as inputting on the view model, which makes
 * VoucherStateObserver hide any shown error. Only afterTextChanged acts, and the other two
 * callbacks are left empty.
 */
package asia.diningcity.android.ui.vouchers;

import android.text.Editable;
import android.text.TextWatcher;

import asia.diningcity.android.ui.vouchers.viewmodels.StatusViewState;
import asia.diningcity.android.ui.vouchers.viewmodels.VoucherState;
import asia.diningcity.android.ui.vouchers.viewmodels.VoucherViewModel;

class VoucherTextWatcher implements TextWatcher {
    public final VoucherCodeView voucherView;

    public VoucherTextWatcher(final VoucherCodeView voucherView) {
        this.voucherView = voucherView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        VoucherViewModel model = voucherView.viewModel;
        // Edits made before bind sets the view model are ignored.
        if (model == null) {
            return;
        }

        StatusViewState statusViewState = new StatusViewState();
        statusViewState.state = VoucherState.inputting;
        // A new StatusViewState is posted for each edit, so the observer runs on every keystroke
        // even while the state is already inputting.
        model.liveState.setValue(statusViewState);
    }
}
