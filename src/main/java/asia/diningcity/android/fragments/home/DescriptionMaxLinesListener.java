/*
 * Pre-draw hook that limits the justification sheet's notification text to the lines that fit its
 * height, then unregisters itself, so it acts once the text has a layout.
 */
package asia.diningcity.android.fragments.home;

import android.view.ViewTreeObserver;
import android.widget.TextView;
import asia.diningcity.android.R;

final class DescriptionMaxLinesListener implements ViewTreeObserver.OnPreDrawListener {
	public final JustificationDialogShowListener holder;

	@Override
	public final boolean onPreDraw() {
		if (holder.fragment.notificationText.getLayout() != null) {
			final TextView notificationText = holder.fragment.notificationText;
			notificationText.setMaxLines(notificationText.getLayout().getLineForVertical(holder.fragment.notificationText.getHeight() - holder.fragment.getResources().getDimensionPixelSize(R.dimen.dimen_width_4)));
			holder.fragment.notificationText.getViewTreeObserver().removeOnPreDrawListener(this);
		}
		// Returning false cancels the current draw pass, also on passes where the layout is still
		// null.
		return false;
	}

	public DescriptionMaxLinesListener(final JustificationDialogShowListener holder) {
		this.holder = holder;
	}
}
