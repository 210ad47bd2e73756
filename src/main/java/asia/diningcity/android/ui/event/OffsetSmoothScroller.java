/*
 * Runs a smooth scroll that snaps its target to the top of the list. When offset is positive, it
 * stops short by the meal bar's height so the bar does not cover the item.
 */
package asia.diningcity.android.ui.event;

import android.content.Context;
import android.view.View;

import recyclerview.ReservationLinearLayoutManager;

import asia.diningcity.android.utilities.ViewResourcesKt;

class OffsetSmoothScroller extends ReservationLinearLayoutManager {
    public final EventDetailFragment fragment;
    public final int offset;

    public OffsetSmoothScroller(EventDetailFragment eventDetailFragment, Context context, int i) {
        super(context);
        this.fragment = eventDetailFragment;
        this.offset = i;
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        int dy = super.calculateDyToMakeVisible(view, i);
        // Any positive offset only turns this on; its own value never enters the distance.
        if (this.offset > 0) {
            // Leave room for the meal bar; fall back to 44dp before it is laid out
            EventDetailFragment eventDetailFragment = this.fragment;
            int height = eventDetailFragment.mealRecyclerView.getHeight();
            if (height <= 0) {
                height = ViewResourcesKt.viewDpToPx(eventDetailFragment.rootView72, 44.0f);
            }
            // For example, a raw dy of 600 with a 132-pixel meal bar gives 468.
            dy -= height;
        }
        return dy;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
