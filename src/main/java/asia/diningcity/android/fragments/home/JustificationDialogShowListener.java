/*
 * On show of the justification bottom sheet, the sheet's behavior is stored on
 * DCJustificationFragment. When the content is taller than three quarters of the screen, the peek
 * height and root height are pinned to that cap, and DescriptionMaxLinesListener is registered to
 * trim the notification text to fit. The sheet frame's background is then cleared.
 */
package asia.diningcity.android.fragments.home;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import asia.diningcity.android.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class JustificationDialogShowListener implements DialogInterface.OnShowListener {
	public final DCJustificationFragment fragment;

	@Override
	public final void onShow(final DialogInterface dialogInterface) {
		final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialogInterface;
		final FrameLayout frameLayout = (FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
		// Without the design_bottom_sheet frame nothing is configured, the background included.
		if (frameLayout == null) {
			return;
		}
		final BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
		fragment.behavior = sheetBehavior;
		final int measuredHeight = fragment.rootView.getMeasuredHeight();
		// the sheet takes at most three quarters of the screen height
		final int n = (int)(fragment.getResources().getDisplayMetrics().heightPixels * 0.75);
		// For example, on a 2000 px screen the cap is 1500; content measured at 1800 is pinned to
		// 1500, while content at 1200 keeps its own height.
		if (measuredHeight > n) {
			fragment.behavior.setPeekHeight(n);
			fragment.rootView.getLayoutParams().height = n;
			fragment.notificationText.getViewTreeObserver().addOnPreDrawListener(new DescriptionMaxLinesListener(this));
		}
		// Color 0 is fully transparent.
		frameLayout.setBackgroundColor(0);
	}

	public JustificationDialogShowListener(final DCJustificationFragment fragment) {
		this.fragment = fragment;
	}
}
