package asia.diningcity.android.ui.menu.list;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.smarttablayout.DCSmartTabLayout;

class TabClickListener implements DCSmartTabLayout.OnTabSelectedListener {
    public final DCMenusFragment fragment;

    public TabClickListener(DCMenusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(int position) {
        DCMenusFragment _this = fragment;
        // Recorded before scrolling so that, when the list stops at this position, the scroll
        // listener sees no change and does not reselect the tab.
        _this.scrollOffset = position;
        for (int index = 0; index < _this.tabIndex; ++index) {
            View indicatorTab = _this.tabLayout.tabStrip.getChildAt(index).findViewById(R.id.indicatorTab);
            if (indicatorTab != null) {
                if (position == index) {
                    indicatorTab.setVisibility(View.VISIBLE);
                } else {
                    indicatorTab.setVisibility(View.INVISIBLE);
                }
            }
        }
        LinearSmoothScroller smoothScroller = new TabSmoothScroller(_this.getContext());
        _this.recyclerView.stopScroll();
        // The tab position is used directly as the list position, so tabs and list items must
        // share one order.
        smoothScroller.setTargetPosition(position);
        if (_this.recyclerView.getLayoutManager() != null) {
            _this.recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }
}
