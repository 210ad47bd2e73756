/*
 * Renders the voucher view model's state onto VoucherCodeView: the code field's background, the
 * error text's visibility, the keyboard and whether the submit button can be used. Every change
 * first re-enables the submit button, so only the processing state leaves it disabled until the
 * next state arrives. Success is passed to the view's listener, which the sheet sets to a
 * RedeemSheetDismissListener.
 */
package asia.diningcity.android.ui.vouchers;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.platform.util.CompatUtils;

import asia.diningcity.android.R;
import asia.diningcity.android.ui.vouchers.viewmodels.ErrorViewState;
import asia.diningcity.android.ui.vouchers.viewmodels.ViewState;

class VoucherStateObserver implements Observer<ViewState>{

    public final VoucherCodeView voucherView;

    public VoucherStateObserver(final VoucherCodeView voucherView) {
        this.voucherView = voucherView;
    }

    @Override
    public void onChanged(@Nullable ViewState stateModel) {
        // The reset comes before the null check, so even a null state re-enables the button.
        voucherView.submitButton.setEnabled(true);
        voucherView.submitButton.setClickable(true);

        if (stateModel == null) {
            return;
        }

        switch (stateModel.getState()) {
            case ready:
                // ready also hides the error, so losing focus clears a shown message, while
                // focusing keeps it.
                voucherView.codeEditText.setBackground(CompatUtils.loadDrawableById(R.drawable.code_edittext_background, voucherView.getContext()));
                voucherView.errorText.setVisibility(View.GONE);
                break;
            case focusing:
                voucherView.codeEditText.setBackground(CompatUtils.loadDrawableById(R.drawable.code_edittext_focused_background, voucherView.getContext()));
                break;
            case inputting:
                voucherView.errorText.setVisibility(View.GONE);
                break;
            case processing:
                if (voucherView.rootView != null) {
                    InputMethodManager imm = (InputMethodManager) voucherView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(voucherView.rootView.getWindowToken(), 0);
                    }
                }
                voucherView.submitButton.setEnabled(false);
                voucherView.submitButton.setClickable(false);
                voucherView.errorText.setVisibility(View.GONE);
                break;
            case error:
                // The cast requires every state whose getState is error to be an ErrorViewState.
                ErrorViewState errorViewState = (ErrorViewState) stateModel;
                String errorMessage = errorViewState.message;
                // A null or empty message leaves the previous error text and its visibility
                // unchanged.
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    voucherView.errorText.setText(errorMessage);
                    voucherView.errorText.setVisibility(View.VISIBLE);
                }
                break;
            case success:
                // listener must be set before a success arrives. The sheet sets it in
                // onViewCreated, before bind.
                voucherView.listener.onRedeemed();
                break;
        }
    }

}
