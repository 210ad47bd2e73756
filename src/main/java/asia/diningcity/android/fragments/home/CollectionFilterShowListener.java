/*
 * When the collection filter bottom sheet dialog is shown, this listener finds the sheet container
 * and stores its BottomSheetBehavior on the fragment. It caps the content at three quarters of the
 * screen height and opens the sheet fully expanded with a transparent background.
 */
package asia.diningcity.android.fragments.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.FrameLayout;

import asia.diningcity.android.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

class CollectionFilterShowListener implements DialogInterface.OnShowListener {
    public final DCCollectionFilterFragment fragment;

    public CollectionFilterShowListener(DCCollectionFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;

        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        // If the dialog has no design_bottom_sheet container, nothing is changed, and the
        // fragment's behavior field is left as it was.
        if (bottomSheet == null) {
            return;
        }

        fragment.behavior = BottomSheetBehavior.from(bottomSheet);
        int viewSize = fragment.rootView.getMeasuredHeight();
        // Limit the sheet to three quarters of the screen height
        int windowSize = (int) (fragment.getResources().getDisplayMetrics().heightPixels * 0.75);
        // Example: a 2000 px screen gives 1500. Content measured at 1800 px is cut to 1500 for
        // both peek height and layout height, while 1200 px content keeps its own height. The int
        // cast truncates, so 1999 px gives 1499.
        if (viewSize > windowSize) {
            fragment.behavior.setPeekHeight(windowSize);
            fragment.rootView.getLayoutParams().height = windowSize;
        }

        fragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
    }
}
