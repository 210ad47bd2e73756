package asia.diningcity.android.ds;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

public final class DsInsetsListener implements View.OnApplyWindowInsetsListener {

	public final DsInsetFrameLayout frame;

	public DsInsetsListener(DsInsetFrameLayout frame) {
		this.frame = frame;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(View ignored, WindowInsets insets) {
		var frame = this.frame;
		Insets edges = insets.getInsets(WindowInsets.Type.systemBars());
		// Padding is changed only when it is enabled and differs, which skips a relayout on
		// repeated insets. Left, top and right are always reset to 0.
		if (frame.hasBottomPadding && frame.getPaddingBottom() != edges.bottom)
			frame.setPadding(0, 0, 0, edges.bottom);
		return insets;
	}
}
