/*
 * Advances focus through the verification code boxes as digits are typed, and submits the code
 * once every box is filled. Each box's tag is its index in fragment.pendingItems. A box that gains
 * text moves focus forward, a box that is emptied moves it back, and the highlighted background
 * follows focus. When all boxes hold text, the joined code is written into the view model's state,
 * published, and checked, and the keyboard is hidden.
 */
package asia.diningcity.android.ui.auth;

import android.text.Editable;
import android.text.TextWatcher;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;
import asia.diningcity.android.ui.auth.viewmodels.VerificationState;
import asia.diningcity.android.ui.auth.viewmodels.VerificationViewModel;
import app.platform.util.CompatUtils;

class CodeBoxTextWatcher implements TextWatcher {

    public final DCVerifyAccountFragment fragment;
    public final CFEditText editText;

    public CodeBoxTextWatcher(DCVerifyAccountFragment fragment, CFEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void afterTextChanged(Editable s) {
        // Boxes without a tag are ignored, so a box's tag must be set before this watcher can act
        // on it.
        if (editText.getTag() != null) {
            if (editText.getText() != null && !editText.getText().toString().isEmpty()) {
                // go forth by one
                int nextNum = (int) editText.getTag() + 1;
                // On the last box, nextNum equals the list size, so focus stays put, but the
                // completeness check below still runs.
                if (nextNum < fragment.pendingItems.size()) {
                    DCVerifyAccountFragment.focusAndShowKeyboard(fragment, fragment.pendingItems.get(nextNum));
                    editText.setBackground(CompatUtils.loadDrawableById(R.drawable.ti_bg_1, fragment.getContext()));
                    fragment.pendingItems.get(nextNum).setBackground(CompatUtils.loadDrawableById(R.drawable.ti_bg_2, fragment.getContext()));
                }
                String code = "";
                boolean passed = true;
                // Boxes are joined in list order, and the first empty box stops the loop and
                // blocks submission. For example, boxes "1", "2", "", "4" give passed false.
                for (int i = 0; i < fragment.pendingItems.size(); i++) {
                    if (fragment.pendingItems.get(i).getText() != null && fragment.pendingItems.get(i).getText().toString() != null && !fragment.pendingItems.get(i).getText().toString().isEmpty()) {
                        code += fragment.pendingItems.get(i).getText().toString();
                    } else {
                        passed = false;
                        break;
                    }
                }
                if (passed) {

                    // The state object is changed in place, stored as the repository's
                    // requestState and pushed to stateLiveData, all before submitCheck is called.
                    VerificationViewModel viewModel = fragment.viewModel;
                    VerificationState verificationState = viewModel.state;
                    verificationState.password = code;
                    viewModel.repository.requestState = verificationState;
                    viewModel.stateLiveData.setValue(verificationState);

                    fragment.viewModel.submitCheck();
                    fragment.hideKeyboard(fragment.rootView64);
                }
            } else {
                // An emptied box moves focus one back. For example, clearing index 2 focuses and
                // highlights index 1 and resets index 2's background.
                int prevNum = (int) editText.getTag() - 1;
                if (prevNum >= 0) {
                    DCVerifyAccountFragment.focusAndShowKeyboard(fragment, fragment.pendingItems.get(prevNum));
                    editText.setBackground(CompatUtils.loadDrawableById(R.drawable.ti_bg_1, fragment.getContext()));
                    fragment.pendingItems.get(prevNum).setBackground(CompatUtils.loadDrawableById(R.drawable.ti_bg_2, fragment.getContext()));
                }
            }
        }
    }
}
