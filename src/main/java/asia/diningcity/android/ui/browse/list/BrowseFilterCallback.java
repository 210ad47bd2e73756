/*
 * Adapts the filter page's scroll, cuisine-change and group-selection callbacks to
 * BrowseFilterPageView. Every action value, including unlisted ones, makes
 * onSelectedOptionsChanged call notifyFilterChanged. Scroll events are coalesced through a delayed
 * ScrollTabUpdater stored on the view.
 */
package asia.diningcity.android.ui.browse.list;

import androidx.core.widget.NestedScrollView;

import asia.diningcity.android.ui.common.filter.FilterCuisineView;
import asia.diningcity.android.ui.common.filter.FilterGroupView;

import scroll.ScrollListener;

public final class BrowseFilterCallback implements ScrollListener, FilterCuisineView.OnCuisineChangeListener, FilterGroupView.SelectionListener {
    public final int action;
    public final BrowseFilterPageView view;

    public BrowseFilterCallback(BrowseFilterPageView view, int action){
        this.action = action;
        this.view = view;
    }

    @Override
    public void onSelectedOptionsChanged() {
        switch (action){
            case 1:
                view.notifyFilterChanged(); break;
            case 2:
                view.notifyFilterChanged(); break;
            case 3:
                view.notifyFilterChanged(); break;
            case 4:
                view.notifyFilterChanged(); break;
            case 5:
                view.notifyFilterChanged(); break;
            case 6:
                view.notifyFilterChanged(); break;
            default:
                view.notifyFilterChanged();
        }
    }

    @Override
    public void onScrolled(NestedScrollView scrollView, int scrollY) {
        // Debounces scroll events; only the latest position is handled after 100 ms
        if (view.pendingScroll != null){
            // Cancelling the previous updater is what drops stale positions. For example, events
            // at 0 ms and 60 ms leave only the second one, which runs at 160 ms.
            view.removeCallbacks(view.pendingScroll);
        }
        // The updater is an inner instance of the view and carries the scrollY of this event. It
        // is stored on the view so the next event can cancel it.
        view.pendingScroll = view.new ScrollTabUpdater(scrollY);
        view.postDelayed(view.pendingScroll, 100L);
    }
}
