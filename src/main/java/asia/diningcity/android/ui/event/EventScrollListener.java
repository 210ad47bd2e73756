/*
 * Recycler scroll listener that asks the EventLandingFragment to update its header layout on every
 * scroll callback, ignoring the dx and dy offsets.
 */
package asia.diningcity.android.ui.event;

import recyclerview.RecyclerScrollListener;

import androidx.recyclerview.widget.RecyclerView;

class EventScrollListener extends RecyclerScrollListener {
    public final EventLandingFragment fragment;

    public EventScrollListener(final EventLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.fragment.updateHeaderLayout();
    }
}
