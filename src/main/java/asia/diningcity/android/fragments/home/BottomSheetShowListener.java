/*
 * When the offer-selection bottom sheet is shown, it finds the design_bottom_sheet frame and
 * stores its BottomSheetBehavior on the fragment. It then caps the sheet at three quarters of the
 * screen height, clears the frame background, and posts ScrollToBottomRunnable on the main thread
 * 200 ms later.
 */
package asia.diningcity.android.fragments.home;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import asia.diningcity.android.R;

class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final DCSelectOfferFragment fragment;

    public BottomSheetShowListener(DCSelectOfferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout viewById = dialog.findViewById(R.id.design_bottom_sheet);
        // Without the frame nothing is changed and no scroll is posted.
        if (viewById == null) {
            return;
        }
        this.fragment.behavior = BottomSheetBehavior.from(viewById);
        double bottomsheetHeightCap = 0.75;
        int expectedHeight = this.fragment.rootView.getMeasuredHeight();
        int bottomsheetHeight = (int) (this.fragment.getResources().getDisplayMetrics().heightPixels * bottomsheetHeightCap);
        // Example: on a 2000 px tall display the cap is 1500, so a root view measured at 1800 gets
        // peek and layout height 1500, while one at 1200 is left alone.
        if (expectedHeight > bottomsheetHeight) {
            this.fragment.behavior.setPeekHeight(bottomsheetHeight);
            this.fragment.rootView.getLayoutParams().height = bottomsheetHeight;
        }
        viewById.setBackgroundColor(Color.TRANSPARENT);


        new Handler(Looper.getMainLooper()).postDelayed(new ScrollToBottomRunnable(this), 200);
    }
}
