/*
 * Runs a smooth scroll whose vertical snap preference is SNAP_TO_START, which lines up the
 * target's top with the top of the list.
 */
package asia.diningcity.android.ui.event;

import android.content.Context;

import recyclerview.ReservationLinearLayoutManager;

class SnapEndSmoothScroller extends ReservationLinearLayoutManager {
    public SnapEndSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
