/*
 * Sends the typed code to the view model for redemption when the submit button is clicked, whether
 * by a tap or by performClick from the key and editor-action listeners.
 */
package asia.diningcity.android.ui.vouchers;

import android.view.View;

import asia.diningcity.android.ui.vouchers.viewmodels.VoucherViewModel;

class VoucherSubmitClickListener implements View.OnClickListener{

    public final VoucherCodeView voucherView;

    public VoucherSubmitClickListener(final VoucherCodeView voucherView) {
        this.voucherView = voucherView;
    }

    @Override
    public void onClick(View v) {
        // An empty field submits nothing, including clicks that arrive through performClick rather
        // than a tap.
        if (voucherView.codeEditText.getText() == null || voucherView.codeEditText.getText().toString().isEmpty()) {
            return;
        }

        String code = voucherView.codeEditText.getText().toString();

        VoucherViewModel model = voucherView.viewModel;
        if (model != null) {
            model.redeemVoucher(code);
        }
    }
}
