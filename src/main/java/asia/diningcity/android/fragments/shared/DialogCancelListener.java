/*
 * Cancel button of a dialog opened from the booking summary. It shows the submit button, hides the
 * loading view and dismisses the dialog, which puts the summary back in its pre-submit state.
 */
package asia.diningcity.android.fragments.shared;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    private final DCMakeReservationFragment.BookingSummaryView parent;
    private final Dialog dialog;

    public DialogCancelListener(DCMakeReservationFragment.BookingSummaryView parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DCMakeReservationFragment.BookingSummaryView f = parent;
        f.outer.submitButton.setVisibility(View.VISIBLE);
        f.outer.loadingView.setVisibility(View.GONE);
        dialog.dismiss();
    }
}
