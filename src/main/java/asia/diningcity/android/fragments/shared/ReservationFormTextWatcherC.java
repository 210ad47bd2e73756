/*
 * Re-evaluates the contact form's submit state after each edit of the watched field through
 * ContactFormView.updateSubmitState. The hooks before and during the change are empty.
 */
package asia.diningcity.android.fragments.shared;

import android.text.Editable;
import android.text.TextWatcher;

class ReservationFormTextWatcherC implements TextWatcher {
    public final DCMakeReservationFragment.ContactFormView holder;

    public ReservationFormTextWatcherC(DCMakeReservationFragment.ContactFormView holder) {
        this.holder = holder;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Runs once per edit, when the Editable already contains the updated text.
        holder.updateSubmitState();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
