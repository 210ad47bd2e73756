package asia.diningcity.android.ui.menu.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;

class MenuScrollListener extends RecyclerView.OnScrollListener {
    public final DCMenusFragment fragment;

    public MenuScrollListener(DCMenusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Runs when dragging starts and when scrolling stops, but not while the list settles.
        if ((newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) &&
                recyclerView != null && recyclerView.getLayoutManager() != null) {
            // This index is used as the tab position, so list items and tabs must correspond one
            // to one.
            int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            DCMenusFragment _this = fragment;
            // The tab is switched only on a change, which also keeps a scroll started by a tab
            // click from reselecting its tab.
            if (index != _this.scrollOffset) {
                _this.tabLayout.setCurrentTab(index);
            }
            _this.scrollOffset = index;
            // Exactly one indicator, the one at index, is visible. INVISIBLE keeps the space of
            // the others.
            for (int idx = 0; idx < _this.tabIndex; ++idx) {
                View indicatorTab = _this.tabLayout.tabStrip.getChildAt(idx).findViewById(R.id.indicatorTab);
                if (indicatorTab != null) {
                    if (index == idx) {
                        indicatorTab.setVisibility(View.VISIBLE);
                    } else {
                        indicatorTab.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
