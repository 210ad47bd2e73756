/*
 * Shows the group's "view more/less" toggle only when the options take more lines than the
 * collapsed limit. For example, 3 lines with a threshold of 2 shows it, and 2 lines hides it. It
 * refreshes the toggle text and icon only when showing it.
 */
package asia.diningcity.android.ui.common.filter;

import android.view.View;

public final class ToggleVisibilityTask implements Runnable {
    public final FilterGroupView group;
    public final Integer count;
    public final int threshold;

    public ToggleVisibilityTask(FilterGroupView group, Integer count, int threshold) {
        this.group = group;
        this.count = count;
        this.threshold = threshold;
    }

    @Override
    public final void run() {
        int defaultZero = FilterGroupView.DEFAULT_ZERO;

        // Unboxing a null count here would throw NullPointerException.
        int newLines = count;
        if (newLines > threshold) {
            group.toggleView.setVisibility(View.VISIBLE);
            group.updateToggleState();
        } else {
            group.toggleView.setVisibility(View.GONE);
        }
    }
}
