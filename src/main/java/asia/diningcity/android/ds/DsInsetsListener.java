package asia.diningcity.android.ds;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class DsInsetsListener implements View.OnApplyWindowInsetsListener {

	public final DsInsetFrameLayout frame;
	private boolean padded;

	public DsInsetsListener(DsInsetFrameLayout frame) {
		this.frame = frame;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(View ignored, WindowInsets insets) {
		var frame = this.frame;
		Insets edges = insets.getInsets(WindowInsets.Type.systemBars());
		// Padding is changed only when enabled and it differs from the bottom inset, which skips
		// a relayout on repeated insets, or when disabled after this listener padded the frame,
		// which takes that padding away. Left, top and right are always reset to 0.
		if (frame.hasBottomPadding ? frame.getPaddingBottom() != edges.bottom : padded) {
			frame.setPadding(0, 0, 0, frame.hasBottomPadding ? edges.bottom : 0);
			padded = frame.hasBottomPadding;
		}
		return insets;
	}
}
