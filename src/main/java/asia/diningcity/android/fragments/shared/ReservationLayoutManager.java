package asia.diningcity.android.fragments.shared;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Only the context is passed to the parent, and getVerticalSnapPreference() always returns -1.
 */
class ReservationLayoutManager extends LinearSmoothScroller {
    public ReservationLayoutManager(Context context) {
        super(context);
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
