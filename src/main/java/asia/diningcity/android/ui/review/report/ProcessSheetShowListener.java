/*
 * Runs when the report dialog appears. It finds the sheet container, stores its
 * BottomSheetBehavior on the fragment, expands it and sets the peek height to two thirds of the
 * screen height.
 */
package asia.diningcity.android.ui.review.report;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import asia.diningcity.android.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class ProcessSheetShowListener implements DialogInterface.OnShowListener{

    private final DCReportProcessSheetFragment fragment;

    ProcessSheetShowListener(DCReportProcessSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        // Without a sheet container the fragment's bottomSheetBehavior stays null and the sheet
        // keeps its default state.
        if (bottomSheet == null)
        {
            return;
        }

        BottomSheetBehavior bottomSheetInstance = BottomSheetBehavior.from(bottomSheet);
        this.fragment.bottomSheetBehavior = bottomSheetInstance;
        bottomSheetInstance.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Integer math multiplies first: a display 2400 pixels high gives 2400 * 2 / 3 = 1600
        // pixels.
        int topMargin = this.fragment.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        this.fragment.bottomSheetBehavior.setPeekHeight(topMargin);
    }
}
