/*
 * Keeps the restaurant fragment's tab bar in step with its tab list. When scrolling settles or a
 * drag begins, the first visible row of tabRecycler becomes the current tab, and only that tab's
 * v_line indicator stays visible. lastScrollState remembers the row, so the tab is reselected only
 * when the row changes.
 */
package asia.diningcity.android.fragments.home;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import asia.diningcity.android.R;

class RestaurantScrollListener extends RecyclerView.OnScrollListener {
    public final DCRestaurantFragment owner;

    public RestaurantScrollListener(DCRestaurantFragment context) {
        owner = context;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The settling state is ignored, so indicators update only at rest or when a drag starts.
        if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            if (owner.tabRecycler != null && owner.tabRecycler.getLayoutManager() != null) {
                int topIndex = ((LinearLayoutManager)owner.tabRecycler.getLayoutManager()).findFirstVisibleItemPosition();
                // Example: with lastScrollState 1 and first visible row 2, tab 2 is selected. If
                // the row is still 1, setCurrentTab is skipped, but the indicators below are
                // redrawn anyway.
                if (topIndex != owner.lastScrollState) {
                    owner.tabLayout.setCurrentTab(topIndex);
                    Log.d("DCRestaurantFragment", "current position = " + topIndex);
                }
                owner.lastScrollState = topIndex;
                // Only the first maxSeats tab views are visited; INVISIBLE keeps each line's
                // space, so the tabs do not shift.
                for (int tab = 0; tab < owner.maxSeats.intValue(); tab++) {
                    View view = owner.tabLayout.tabStrip.getChildAt(tab).findViewById(R.id.v_line);
                    if (view != null) {
                        if (topIndex == tab) {
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
