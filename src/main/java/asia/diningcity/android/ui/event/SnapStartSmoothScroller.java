/*
 * Runs a smooth scroll that lines up its target with the start edge of a horizontal list; the meal
 * bar uses it for the selected meal.
 */
package asia.diningcity.android.ui.event;

import android.content.Context;

import recyclerview.ReservationLinearLayoutManager;

class SnapStartSmoothScroller extends ReservationLinearLayoutManager {
    public SnapStartSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
