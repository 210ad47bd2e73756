/*
 * Captures the navigation bar's bottom inset into counter on the first pass and removes the root
 * layout's padding.
 */
package asia.diningcity.android.activities;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

class InsetsListener
	implements View.OnApplyWindowInsetsListener {
	public final DCSplashActivity activity;

	public InsetsListener(DCSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
		// A counter of 0 means the inset is not captured yet; a zero inset leaves it at 0, so this
		// step repeats on the next call.
		if (activity.counter == 0) {
			Insets navigationBarInsets = insets.getInsets(WindowInsets.Type.navigationBars());
			activity.counter = navigationBarInsets.bottom;
			activity.rootLayout.setPadding(0, 0, 0, 0);
		}
		return insets;
	}
}
