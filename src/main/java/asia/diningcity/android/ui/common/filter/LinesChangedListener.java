/*
 * Receives a new line count from the options layout and posts a ToggleVisibilityTask to the group.
 * The task carries the count and the collapsed-line limit captured when this listener was made.
 * Posting defers the check to the group's message queue, and a non-Integer value throws
 * ClassCastException.
 */
package asia.diningcity.android.ui.common.filter;

public final class LinesChangedListener implements app.ui3.IntCallback {
    public final FilterGroupView group;
    public final int maxLines;

    public LinesChangedListener(FilterGroupView group, int maxLines) {
        this.group = group;
        this.maxLines = maxLines;
    }

    @Override
    public final void accept(Object value) {
        Integer newLines = (Integer) value;
        int defaultZero = FilterGroupView.DEFAULT_ZERO;
        group.post(new ToggleVisibilityTask(group, newLines, maxLines));
    }
}
