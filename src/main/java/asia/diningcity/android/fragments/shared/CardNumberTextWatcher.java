/*
 * Watches one of the card-number input boxes on the bank-card step of the reservation flow. After
 * each edit it joins the text of every box, in list order, into the fragment's cardNumber. If any
 * box is empty it disables and dims the next button; otherwise it hides the keyboard, shortens the
 * number and triggers next itself. It then moves focus back to the previous box when this box was
 * cleared, or forward to the next box when it has text.
 */
package asia.diningcity.android.fragments.shared;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFEditText;

import app.platform.util.CompatUtils;

class CardNumberTextWatcher implements TextWatcher {

    private final DCMakeReservationFragment fragment;
    private final CFEditText editText;

    public CardNumberTextWatcher(DCMakeReservationFragment fragment, CFEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        DCMakeReservationFragment f1 = fragment;
        // Edits made while another step is showing leave cardNumber untouched.
        if (f1.currentStep != DCMakeReservationFragment.BookingStep.bankCardNumber) {
            return;
        }
        // cardNumber is rebuilt from scratch on every edit; when an empty box stops the loop, it
        // holds only the text of the boxes before it.
        f1.cardNumber = "";
        boolean validCard = true;
        for (int j = 0; j < f1.cardNumberInputs.size(); ++j) {
            CFEditText v = (CFEditText) f1.cardNumberInputs.get(j);
            if ((v.getText() == null) || v.getText().toString().isEmpty()) {
                validCard = false;
                break;
            }
            f1.cardNumber += v.getText().toString();
        }
        if (!validCard) {
            f1.nextButton.setClickable(false);
            // Half alpha marks the button as unavailable while it cannot be clicked.
            f1.nextButton.setAlpha(0.5F);
        } else {
            f1.hideKeyboard();
            // Keeps at most the first 8 characters of the joined fields. For example, "1234" + "5678"
            // + "9012" becomes "12345678".
            f1.cardNumber = f1.cardNumber.substring(0, Math.min(8, f1.cardNumber.length()));
            // callOnClick runs the next button's listener directly, so the step advances as soon
            // as every box is filled.
            f1.nextButton.callOnClick();
        }
        // The tag must be this box's Integer index in cardNumberInputs; an untagged box gets no
        // focus movement.
        if (editText.getTag() != null) {
            if ((this.editText.getText() == null) || this.editText.getText().toString().isEmpty()) {
                // Example: clearing the box tagged 2 gives 1 and focuses box 1; clearing box 0
                // gives -1, so focus stays.
                int i = (int)editText.getTag() - 1;
                if (i >= 0) {
                    fragment.requestFocusDelayed((View) fragment.cardNumberInputs.get(i));
                    editText.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_11, fragment.getContext()));
                }
            } else {
                // Example: with 3 boxes, filling box 1 gives 2 and focuses box 2; filling box 2
                // gives 3, equal to the size, so focus stays.
                int i = (int)editText.getTag() + 1;
                if (i < fragment.cardNumberInputs.size()) {
                    fragment.requestFocusDelayed((View) fragment.cardNumberInputs.get(i));
                    editText.setBackground(CompatUtils.loadDrawableById(R.drawable.ic_load_drawable_by_id_11, fragment.getContext()));
                }
            }
        }
    }
}
