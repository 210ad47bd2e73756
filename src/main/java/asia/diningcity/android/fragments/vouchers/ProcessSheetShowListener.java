/*
 * Runs when the process sheet's bottom-sheet dialog is shown. It looks up the Material
 * design_bottom_sheet view, stores that view's BottomSheetBehavior on the sheet fragment, expands
 * the sheet fully and makes its background transparent.
 */
package asia.diningcity.android.fragments.vouchers;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Expands the process sheet with a transparent background */
/* package */ class ProcessSheetShowListener implements DialogInterface.OnShowListener {
    public final DCBuyVoucherProcessSheetFragment sheet;

    public ProcessSheetShowListener(DCBuyVoucherProcessSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast needs the dialog to be a BottomSheetDialog, or it throws ClassCastException.
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
        // Stored on the fragment so the behavior can still be reached after this callback returns.
        this.sheet.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal);
        this.sheet.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetInternal.setBackgroundColor(Color.TRANSPARENT);
    }
}
