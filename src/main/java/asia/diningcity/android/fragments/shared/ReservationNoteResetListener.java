/*
 * Resets the booking note field to the note saved on the reservation fragment.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;
import android.widget.TextView;

class ReservationNoteResetListener implements View.OnClickListener {
    public final DCMakeReservationFragment.BookingSummaryView owner;
    public ReservationNoteResetListener(DCMakeReservationFragment.BookingSummaryView owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        // The text is set as EDITABLE so the user can keep editing the restored note.
        owner.noteEditText.setText(owner.fragment.previousNote, TextView.BufferType.EDITABLE);
    }
}
