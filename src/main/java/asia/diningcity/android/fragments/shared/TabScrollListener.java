/*
 * Keeps the reservation details tabs in step with the list: when scrolling stops or a drag begins,
 * the first visible item's position becomes the selected tab and only that tab's indicator is
 * shown.
 */
package asia.diningcity.android.fragments.shared;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;

class TabScrollListener extends RecyclerView.OnScrollListener {
    public final DCReservationDetailsFragment fragment;

    public TabScrollListener(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The settling state is skipped, so items passing by during a fling or a smooth scroll
        // started by TabSelectListener do not change the tab.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if ((fragment.recyclerView != null) && (fragment.recyclerView.getLayoutManager() != null)) {
                // The layout manager must be a LinearLayoutManager. With no visible item the
                // position is RecyclerView.NO_POSITION (-1), which matches no tab, so every
                // indicator is hidden.
                int scrollPosition = ((LinearLayoutManager) fragment.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // setCurrentTab runs only on a change, but selectedTabIndex is updated either way,
                // the same field TabSelectListener writes on a tap.
                if (scrollPosition != fragment.selectedTabIndex) {
                    fragment.tabLayout.setCurrentTab(scrollPosition);
                    Log.d("DCReservationDetailsFragment", "current position = " + scrollPosition);
                }
                fragment.selectedTabIndex = scrollPosition;
                // tabCount must not exceed the tab strip's child count, since getChildAt is
                // dereferenced for each index.
                for (int i = 0; i < fragment.tabCount; i++) {
                    View indicator = fragment.tabLayout.tabStrip.getChildAt(i).findViewById(R.id.tabSelectedIndicatorView);
                    if (indicator != null) {
                        if (scrollPosition == i) {
                            indicator.setVisibility(View.VISIBLE);
                        } else {
                            indicator.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }
}
