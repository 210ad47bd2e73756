/*
 * Expands the redeem process sheet fully when its dialog shows. The behavior is stored on the
 * sheet so its other code can drive the sheet state later.
 */
package asia.diningcity.android.fragments.vouchers;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import asia.diningcity.android.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ProcessSheetOnShowListener implements DialogInterface.OnShowListener {
    public final DCRedeemProcessSheetFragment sheet;

    public ProcessSheetOnShowListener(final DCRedeemProcessSheetFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        final FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        // Without the design bottom sheet view there is no behavior, and bottomSheetBehavior keeps
        // its previous value.
        if(bottomSheet == null) {
            return;
        }
        sheet.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheet.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
