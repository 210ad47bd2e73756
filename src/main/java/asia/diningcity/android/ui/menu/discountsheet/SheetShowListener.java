/*
 * Sizes and expands the bottom sheet once its dialog is shown, and stores the sheet's behavior on
 * the fragment.
 */
package asia.diningcity.android.ui.menu.discountsheet;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.FrameLayout;

import asia.diningcity.android.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class SheetShowListener implements DialogInterface.OnShowListener {
    public final DCTimeDiscountSheetFragment fragment;

    public SheetShowListener(DCTimeDiscountSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        // The Material bottom sheet container; if it is not found, the sheet keeps its default
        // size and state.
        FrameLayout sheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            fragment.behavior = BottomSheetBehavior.from(sheet);
            int height = fragment.getResources().getDimensionPixelSize(R.dimen.sheet_menu_select_time_slot);
            // Caps the height at 75% of the screen: on a 2000 px tall screen a 1600 px dimen gives
            // 1500 px, so the cap branch is taken.
            int maxHeight = (int) (fragment.getResources().getDisplayMetrics().heightPixels * 0.75);
            if (height > maxHeight) {
                // Only the capped case sets the peek height; both branches fix the content height
                // before the sheet is expanded.
                fragment.behavior.setPeekHeight(maxHeight);
                fragment.contentView.getLayoutParams().height = maxHeight;
            } else {
                fragment.contentView.getLayoutParams().height = height;
            }
            fragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // A transparent container lets the content layout's own background show through.
            sheet.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
