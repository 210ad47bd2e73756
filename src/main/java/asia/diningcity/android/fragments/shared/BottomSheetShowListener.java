/*
 * When a bottom sheet dialog is shown, finds its design_bottom_sheet frame, forces the sheet fully
 * expanded and clears its background.
 */
package asia.diningcity.android.fragments.shared;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import asia.diningcity.android.R;

// Styles the bottom sheet dialog when it is shown
class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The cast assumes the listener is attached to a BottomSheetDialog; any other dialog
        // throws ClassCastException here.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Without the frame the sheet is left in its default state.
        if (bottomSheet == null) { return; }

        // Expand the bottom sheet and make it transparent
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }
}
