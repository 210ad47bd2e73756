package asia.diningcity.android.fragments.home;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A new instance is made for each tab selection, and each one serves a single scroll.
 */
class AnySnapSmoothScroller extends LinearSmoothScroller {
    // Snap the target item to the start of the list.
    @Override
    public final int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    public AnySnapSmoothScroller(Context context) {
        super(context);
    }
}
