/*
 * Handles a tab tap on the reservation details screen: it records the tab as selected, shows only
 * that tab's indicator and smoothly scrolls the list to the item at the same position, so tab
 * index and item position must correspond.
 */
package asia.diningcity.android.fragments.shared;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

class TabSelectListener implements DCSmartTabLayout.OnTabSelectedListener {
    public final DCReservationDetailsFragment fragment;

    public TabSelectListener(DCReservationDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(int position) {
        int i;
        this.fragment.selectedTabIndex = position;
        for (i = 0; i < this.fragment.tabCount; i++) {
            View indicator = this.fragment.tabLayout.tabStrip.getChildAt(i).findViewById(R.id.tabSelectedIndicatorView);
            if (indicator != null) {
                if (position == i) {
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    indicator.setVisibility(View.INVISIBLE);
                }
            }
        }
        if (this.fragment.recyclerView != null) {
            // ReservationLayoutManager serves here as the smooth scroller; any running scroll is
            // stopped first so the new smooth scroll does not compete with it.
            RecyclerView.SmoothScroller smoothScroller = new ReservationLayoutManager(this.fragment.getContext());
            this.fragment.recyclerView.stopScroll();
            smoothScroller.setTargetPosition(position);
            // Without a layout manager no scroll starts, though the indicators have already
            // changed.
            if (this.fragment.recyclerView.getLayoutManager() != null) {
                this.fragment.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
            }
        }
    }
}
