/*
 * Keeps the redeem button in step with the voucher code field: after each edit it is disabled and
 * drawn at half alpha when the field is empty, and enabled at full alpha otherwise.
 */
package asia.diningcity.android.fragments.me;

import android.text.Editable;
import android.text.TextWatcher;

class VoucherCodeTextWatcher implements TextWatcher {
    public final DCPartnerVoucherCodeFragment fragment;

    public VoucherCodeTextWatcher(DCPartnerVoucherCodeFragment fragment) {this.fragment = fragment;}

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        if (fragment.editTextCode.getText() == null) {
            return;
        }

        // The length is read from the field itself rather than from the passed Editable; a null
        // text leaves the button as it was.
        final int length = fragment.editTextCode.getText().length();
        if (length == 0) {
            fragment.buttonRedeem.setEnabled(false);
            fragment.buttonRedeem.setAlpha(0.5f);
        } else {
            fragment.buttonRedeem.setEnabled(true);
            fragment.buttonRedeem.setAlpha(1f);
        }
    }
}
