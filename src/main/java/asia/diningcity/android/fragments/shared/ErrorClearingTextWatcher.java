/*
 * Watches the booking summary's input field, clears its error once the field has text, and
 * rechecks the confirm button on each edit.
 */
package asia.diningcity.android.fragments.shared;

import android.text.Editable;
import android.text.TextWatcher;

class ErrorClearingTextWatcher implements TextWatcher {
    public final DCMakeReservationFragment.BookingSummaryView owner;
    public ErrorClearingTextWatcher(DCMakeReservationFragment.BookingSummaryView owner) {
        this.owner = owner;
    }

    @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override public final void afterTextChanged(Editable editable) {
        // The error is cleared only when the field has text; clearing the field keeps the current
        // error.
        if (owner.inputField.getError() != null && editable != null && editable.length() > 0) {
            owner.inputField.setError(null);
        }

        // Runs after every change, including one that leaves the field empty.
        owner.updateConfirmButton();
    }
}
