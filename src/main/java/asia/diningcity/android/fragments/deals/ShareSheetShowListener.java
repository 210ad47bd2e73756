/*
 * Adjusts the share bottom sheet each time its dialog is shown. It finds the sheet's frame, clears
 * the padding of parentPanel, adds bottom padding for the system bars on newer platform versions,
 * and then opens the sheet fully expanded on a white background.
 */
package asia.diningcity.android.fragments.deals;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import asia.diningcity.android.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class ShareSheetShowListener implements DialogInterface.OnShowListener
{
    public final DCShareSheetFragment fragment;

    public ShareSheetShowListener(DCShareSheetFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog)
    {
        BottomSheetDialog d = (BottomSheetDialog)dialog;
        FrameLayout bottomSheet = (FrameLayout)d.findViewById(R.id.design_bottom_sheet);
        // Without the sheet frame none of the adjustments apply, so the method stops here.
        if(bottomSheet == null) return;
        View rootFrame = d.findViewById(R.id.parentPanel);
        if(rootFrame != null) rootFrame.setPadding(0, 0, 0, 0);
        // WindowInsets.Type exists only from API level 30, so older versions get no inset padding.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            // The bottom system-bar inset keeps the sheet's content above the navigation bar.
            int navBarInset = bottomSheet.getRootWindowInsets().getInsets(WindowInsets.Type.systemBars()).bottom;
            bottomSheet.setPadding(0, 0, 0, navBarInset);
        }
        // The behavior is stored on the fragment so that other code can change the sheet's state
        // later.
        this.fragment.behavior = BottomSheetBehavior.from(bottomSheet);
        this.fragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundColor(Color.WHITE);
    }
}
