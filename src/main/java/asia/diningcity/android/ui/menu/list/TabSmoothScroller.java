package asia.diningcity.android.ui.menu.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * A new one is made for each tab click, and its target is set afterwards.
 */
class TabSmoothScroller extends LinearSmoothScroller {
    // Snap the target item to the start of the list
    @Override
    public final int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    public TabSmoothScroller(Context context) {
        super(context);
    }
}
