/*
 * Keeps the code field and a row of pin boxes in step, and submits the code once every box holds a
 * digit. Each edit is stripped to digits, which are spread one per box. When all boxes are filled
 * and the code is four characters long, it is written into the verification state and published.
 * The code is then checked through the view model and the keyboard is hidden.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;

import asia.diningcity.android.R;
import asia.diningcity.android.ds.DsTextView;
import asia.diningcity.android.ui.auth.viewmodels.VerificationState;
import asia.diningcity.android.ui.auth.viewmodels.VerificationViewModel;

class OtpTextWatcher implements TextWatcher {
    public final DCVerifyAccountFragment2 fragment;
    // Guards against re-entry while the pin boxes are being updated.
    public boolean updating = false;

    public OtpTextWatcher(DCVerifyAccountFragment2 dCVerifyAccountFragment2) {
        this.fragment = dCVerifyAccountFragment2;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!this.updating) {
            this.updating = true;
            // Everything but digits is dropped. Typing 12a3 fills the first three boxes with 1, 2
            // and 3 and leaves the rest empty, and digits beyond the box count are ignored.
            String replaceAll = editable.toString().replaceAll("\\D", "");
            // Mirror the typed digits onto the pin boxes, highlighting the next empty one.
            for (int i = 0; i < this.fragment.pinBoxes.size(); i++) {
                if (i < replaceAll.length()) {
                    ((DsTextView) this.fragment.pinBoxes.get(i)).setText(String.valueOf(replaceAll.charAt(i)));
                    ((DsTextView) this.fragment.pinBoxes.get(i)).setBackgroundResource(R.drawable.border);
                } else {
                    ((DsTextView) this.fragment.pinBoxes.get(i)).setText("");
                    // The first empty box gets the blue border only once finished is set; until
                    // then every empty box uses the plain border.
                    if (this.fragment.finished && i == replaceAll.length()) {
                        ((DsTextView) this.fragment.pinBoxes.get(i)).setBackgroundResource(R.drawable.border_blue);
                    } else {
                        ((DsTextView) this.fragment.pinBoxes.get(i)).setBackgroundResource(R.drawable.border);
                    }
                }
            }
            DCVerifyAccountFragment2 dCVerifyAccountFragment2 = this.fragment;
            // Moves the cursor to the end of the field so further typing appends.
            dCVerifyAccountFragment2.codeEditText.setSelection(dCVerifyAccountFragment2.codeEditText.getText() != null ? this.fragment.codeEditText.getText().toString().length() : 0);
            this.updating = false;
            StringBuilder sb = new StringBuilder();
            int i2 = 0;
            // Stops at the first empty box, so a partly entered code never reaches submission.
            while (i2 < this.fragment.pinBoxes.size()) {
                DsTextView dsTextView = (DsTextView) this.fragment.pinBoxes.get(i2);
                if (dsTextView.getText() == null || dsTextView.getText().toString().isEmpty()) {
                    return;
                }
                sb.append(dsTextView.getText().toString());
                i2++;
            }
            // The code is submitted only when the joined length is exactly 4; with one character
            // per box this needs four filled boxes.
            if (sb.length() == 4) {
                DCVerifyAccountFragment2 dCVerifyAccountFragment22 = this.fragment;
                String sb2 = sb.toString();
                VerificationViewModel verifyAccountViewModel = dCVerifyAccountFragment22.viewModel;
                VerificationState verifyAccountState = verifyAccountViewModel.state;
                // The code is stored in the state and published before submitCheck is called.
                verifyAccountState.password = sb2;
                verifyAccountViewModel.repository.requestState = verifyAccountState;
                verifyAccountViewModel.stateLiveData.setValue(verifyAccountState);
                this.fragment.viewModel.submitCheck();
                this.fragment.hideKeyboard(this.fragment.rootView);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
