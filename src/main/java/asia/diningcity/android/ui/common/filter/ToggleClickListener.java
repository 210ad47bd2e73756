/*
 * Expands or collapses a filter group's options on click. Both kinds do the same work, and
 * FilterGroupView attaches kind 0 to the toggle layout and kind 1 to its icon. Each click flips
 * expanded, sets the options layout to unlimited lines or back to collapsedLines, and then updates
 * the toggle text and icon.
 */
package asia.diningcity.android.ui.common.filter;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final FilterGroupView group;

    public ToggleClickListener(FilterGroupView group, int kind) {
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // The flip must come first, because both the line limit and updateToggleState read
                // the new expanded value.
                group.expanded = !group.expanded;

                if (group.expanded) {
                    // Integer.MAX_VALUE works as "no line limit" while the group is expanded.
                    group.optionsLayout.setMaxLines(Integer.MAX_VALUE);
                } else {
                    group.optionsLayout.setMaxLines(group.collapsedLines);
                }

                group.updateToggleState();
                break;
            }
            default: {
                int defaultZero = FilterGroupView.DEFAULT_ZERO;
                group.expanded = !group.expanded;

                if (group.expanded) {
                    group.optionsLayout.setMaxLines(Integer.MAX_VALUE);
                } else {
                    group.optionsLayout.setMaxLines(group.collapsedLines);
                }

                group.updateToggleState();
            }
        }
    }
}
