/*
 * Binds the home screen's shortcut row. bindShortcuts hands up to 30 shortcuts, the two fragments
 * and the usable width to a DCShortcutsView, precomputes one height per pager page, then calls
 * setupPager. The heights must be in heightList before setupPager runs, which is why the list is
 * cleared and rebuilt on every bind.
 */
package asia.diningcity.android.adapters;

import android.view.View;
import android.widget.LinearLayout;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.shortcutsview.DCShortcutsView;
import asia.diningcity.android.fragments.home.DCHomeFragment;

import java.util.List;

public class ShortcutsViewHolder extends recyclerview.BaseViewHolder {
    public final DCShortcutsView shortcutsView;

    public ShortcutsViewHolder(View view) {
        super(view);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.home_shortcuts);
        this.shortcutsView = (DCShortcutsView) view.findViewById(R.id.home_shortcuts_view);
    }

    public final void bindShortcuts(DCHomeFragment homeFragment, List shortcutList, DCHomeFragment parentFragment) {
        int step;
        List list = shortcutList;
        // A null or empty list leaves the shortcuts view as it was and skips setupPager.
        if (list != null && !list.isEmpty()) {
            View view = this.itemView;
            // The usable width is the screen width in pixels minus dimen_available_width.
            Integer availableWidth = view.getContext().getResources().getDisplayMetrics().widthPixels - view.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_available_width);
            // Only the first 30 shortcuts are shown, and subList is a view backed by the caller's
            // list, not a copy.
            int min = Math.min(list.size(), 30);
            List shortcuts = list.subList(0, min);
            DCShortcutsView shortcutsView = this.shortcutsView;
            shortcutsView.homeFragment = homeFragment;
            shortcutsView.shortcuts = shortcuts;
            shortcutsView.availableWidth = availableWidth;
            shortcutsView.parentFragment = parentFragment;
            shortcutsView.heightList.clear();
            if (shortcuts != null) {
                int spacing = shortcutsView.getResources().getDimensionPixelSize(R.dimen.corner_size);
                int index = 0;
                int page = 0;
                // Every page holds up to 10 shortcuts, as the pager's pages show them
                while (index < shortcuts.size()) {
                    page++;
                    if (page == 1) {
                        // The first page is two rows high plus one spacing when there are more
                        // than five shortcuts, and one row otherwise. For example, 13 shortcuts
                        // give a two-row first page and a one-row second page for the remaining 3.
                        shortcutsView.heightList.add(Float.valueOf(shortcuts.size() > 5 ? (shortcutsView.pagerHeight * 2 + spacing) : shortcutsView.pagerHeight));
                        step = 10;
                    } else {
                        step = 10;
                        // Rows of five, rounded up: 3 remaining gives (3 + 4) / 5 = 1 row. For
                        // 30 shortcuts, three pages of 10, with 2 rows each.
                        int rows = (Math.min(shortcuts.size() - index, 10) + 4) / 5;
                        shortcutsView.heightList.add(Float.valueOf((shortcutsView.pagerHeight * ((float) rows)) + ((float) (spacing * (rows - 1)))));
                    }
                    index += step;
                }
            }
            shortcutsView.setupPager();
        }
    }
}
