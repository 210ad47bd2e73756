package asia.diningcity.android.fragments.shared;

import android.app.Dialog;
import android.view.View;

import asia.diningcity.android.model.DCReservationTermsModel;

import java.util.List;

/**
 * Confirm button of a terms dialog shown during booking. It dismisses the current dialog and asks
 * the summary view to show the dialog for the next terms item in the same list.
 */
class DialogConfirmListener implements View.OnClickListener {

    private final DCMakeReservationFragment.BookingSummaryView parent;

    private final Dialog dialog;

    /**
     * A raw List; it is passed on as List<DCReservationTermsModel>.
     */
    private final List items;

    private final int position;

    public DialogConfirmListener(DCMakeReservationFragment.BookingSummaryView parent, Dialog dialog, List items, int position) {
        this.parent = parent;
        this.dialog = dialog;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        DCMakeReservationFragment.BookingSummaryView bookingSummaryView = parent;
        // Example: confirming the item at position 0 opens position 1; checking against the list's
        // size is left to showTermsDialog.
        int i = position + 1;
        List<DCReservationTermsModel> items1 = items;
        bookingSummaryView.showTermsDialog(i, items1);
    }
}
