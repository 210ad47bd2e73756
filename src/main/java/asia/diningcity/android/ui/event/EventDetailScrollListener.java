/*
 * Keeps the meal bar and section tabs of the event page in step with scrolling of the menu list.
 * On each scroll it takes the first visible menu item and finds the meal section that holds it.
 * When that section changes, it selects the section in the meal adapter and smooth-scrolls the
 * meal bar to put it at the start. It also marks as selected the tab whose section title index
 * matches that item.
 */
package asia.diningcity.android.ui.event;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recyclerview.RecyclerScrollListener;
import recyclerview.ReservationLinearLayoutManager;

class EventDetailScrollListener extends RecyclerScrollListener {
    public final EventDetailFragment fragment;

    public EventDetailScrollListener(EventDetailFragment eventDetailFragment) {
        this.fragment = eventDetailFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int mealIndex;
        int tabIndex;
        EventDetailFragment eventDetailFragment = this.fragment;
        // Nothing runs until the fragment is attached and the menu list has a layout manager.
        if (eventDetailFragment.isAdded() && eventDetailFragment.getContext() != null && eventDetailFragment.menuRecyclerView != null && eventDetailFragment.menuRecyclerView.getLayoutManager() != null) {
            int firstVisiblePosition = ((LinearLayoutManager) eventDetailFragment.menuRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (eventDetailFragment.menuAdapter != null && !eventDetailFragment.menuAdapter.getMealItems().isEmpty() && !eventDetailFragment.isReviewTabSelected()) {
                eventDetailFragment.setMealListVisible(true);
                if (eventDetailFragment.menuAdapter != null) {
                    // Last meal section that starts at or before the first visible item
                    mealIndex = -1;
                    // With section starts [0, 5, 12] and first visible item 7, the loop stops at
                    // 12 and mealIndex is 1. A first visible item before the first start leaves
                    // -1.
                    for (int i4 = 0; i4 < eventDetailFragment.menuAdapter.getPositions().size() && eventDetailFragment.menuAdapter.getPositions().get(i4).intValue() <= firstVisiblePosition; i4++) {
                        mealIndex = i4;
                    }
                    // Work is done only when the section changes, so steady scrolling within one
                    // section does not restart the meal bar scroll.
                    if (mealIndex >= 0 && mealIndex != eventDetailFragment.selectedMealIndex) {
                        eventDetailFragment.selectedMealIndex = mealIndex;
                        if (eventDetailFragment.mealAdapter != null) {
                            eventDetailFragment.mealAdapter.meals = eventDetailFragment.menuAdapter.getMealItems();
                            eventDetailFragment.mealAdapter.setSelectedIndex(eventDetailFragment.selectedMealIndex);
                            eventDetailFragment.mealAdapter.notifyDataSetChanged();
                            eventDetailFragment.mealAdapter.notifyDataSetChanged();
                        }
                        int targetIndex = eventDetailFragment.selectedMealIndex;
                        if (eventDetailFragment.getContext() != null) {
                            RecyclerView mealRecyclerView = eventDetailFragment.mealRecyclerView;
                            if (mealRecyclerView != null) {
                                RecyclerView.LayoutManager layoutManager = mealRecyclerView.getLayoutManager();
                                if (layoutManager != null) {
                                    // This scroller prefers a horizontal start snap, so the chosen
                                    // meal lands at the start edge of the meal bar.
                                    ReservationLinearLayoutManager scroller = new SnapStartSmoothScroller(eventDetailFragment.getContext());
                                    scroller.setTargetPosition(targetIndex);
                                    layoutManager.startSmoothScroll(scroller);
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached when there is no adapter, there are no meals, or the review tab is
                // selected.
                eventDetailFragment.setMealListVisible(false);
            }
            if (eventDetailFragment.menuAdapter != null) {
                // With no adapter the index is -1, so the loop below selects no tab; otherwise at
                // most one tab ends up selected.
                tabIndex = eventDetailFragment.menuAdapter.getSectionTitleIndex(firstVisiblePosition);
            } else {
                tabIndex = -1;
            }
            for (int i5 = 0; i5 < eventDetailFragment.tabCount; i5++) {
                eventDetailFragment.tabLayout.getTabAt(i5).setSelected(tabIndex == i5);
            }
        }
    }
}
