/*
 * When the dialog is shown, finds the Material bottom sheet container inside the
 * BottomSheetDialog, expands it fully and clears its background so that the sheet's own layout
 * shows through.
 */
package asia.diningcity.android.ui.vouchers;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import asia.diningcity.android.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class SheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialogInterface) {

        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        // The container id comes from the Material library. If it is not found, the sheet keeps
        // its default state and background.
        if (bottomSheet == null) {
            return;
        }

        // Open the sheet fully expanded on a transparent background
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }
}
