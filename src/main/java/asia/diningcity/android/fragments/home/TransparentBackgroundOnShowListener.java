/*
 * When a bottom sheet dialog is shown, sets its design_bottom_sheet container background to
 * transparent; if the container is not found, nothing changes.
 */
package asia.diningcity.android.fragments.home;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import asia.diningcity.android.R;

class TransparentBackgroundOnShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetDialog dialog;

    public TransparentBackgroundOnShowListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The view is looked up on the stored dialog, not on the interface passed to onShow.
        View viewById = this.dialog.findViewById(R.id.design_bottom_sheet);
        if (viewById != null) {
            viewById.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
