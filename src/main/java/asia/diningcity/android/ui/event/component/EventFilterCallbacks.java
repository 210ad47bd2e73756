/*
 * One object serves five listener interfaces for the event filter and list views, and each method
 * casts group to the type it needs. Filter selection changes are forwarded to dispatchFilterChange
 * for every kind. A pull-to-refresh calls refreshData. A scroll change is debounced into a delayed
 * ScrollTask. The group must be an EventFilterPageView where this object handles selection or
 * scrolling, and an EventListStyleView where it handles refresh.
 */
package asia.diningcity.android.ui.event.component;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import asia.diningcity.android.ui.common.filter.ActionCallback;
import asia.diningcity.android.ui.common.filter.FilterCuisineView;
import asia.diningcity.android.ui.common.filter.FilterGroupView;

public final class EventFilterCallbacks implements NestedScrollView.OnScrollChangeListener, FilterGroupView.SelectionListener, FilterCuisineView.CuisineListener, ActionCallback, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final ViewGroup group;

    public EventFilterCallbacks(ViewGroup viewGroup, int i) {
        this.kind = i;
        this.group = viewGroup;
    }

    @Override
    public void onSelectedOptionsChanged() {
        ViewGroup viewGroup = this.group;
        // Every kind, the default included, runs the same call, so kind does not change the
        // outcome here.
        switch (this.kind) {
            case 1:
                int i = EventFilterPageView.NO_SCROLL;
                ((EventFilterPageView) viewGroup).dispatchFilterChange();
                break;
            case 2:
                int i2 = EventFilterPageView.NO_SCROLL;
                ((EventFilterPageView) viewGroup).dispatchFilterChange();
                break;
            case 3:
                int i3 = EventFilterPageView.NO_SCROLL;
                ((EventFilterPageView) viewGroup).dispatchFilterChange();
                break;
            case 4:
                int i4 = EventFilterPageView.NO_SCROLL;
                ((EventFilterPageView) viewGroup).dispatchFilterChange();
                break;
            case 5:
                int i5 = EventFilterPageView.NO_SCROLL;
                ((EventFilterPageView) viewGroup).dispatchFilterChange();
                break;
            case 6:
                int i6 = EventFilterPageView.NO_SCROLL;
                ((EventFilterPageView) viewGroup).dispatchFilterChange();
                break;
            default:
                int i7 = EventFilterPageView.NO_SCROLL;
                ((EventFilterPageView) viewGroup).dispatchFilterChange();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // kind is not checked, so any instance registered for refresh needs an EventListStyleView
        // as its group.
        EventListStyleView.refreshData((EventListStyleView) this.group);
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        EventFilterPageView filterPageView = (EventFilterPageView) this.group;
        // The pending task is cancelled before a new one is posted, which keeps at most one
        // ScrollTask queued. For scroll events at 0, 40 and 90 ms, only the last task runs, at 190
        // ms, with the last scrollY.
        EventFilterPageView.ScrollTask scrollTask = filterPageView.getPendingScroll();
        if (scrollTask != null) {
            filterPageView.removeCallbacks(scrollTask);
        }
        // Storing the new task is what lets the next scroll event find it and cancel it.
        filterPageView.setPendingScroll(filterPageView.new ScrollTask(scrollY));
        filterPageView.postDelayed(filterPageView.getPendingScroll(), 100L);
    }
}
