package asia.diningcity.android.ui.menu.list;

import android.content.Context;

import K1.C_2;

/**
 * A new one is made for each tab click, and its target is set afterwards.
 */
class TabSmoothScroller extends C_2 {
    // Snap the target item to the start of the list
    @Override
    public final int h() {
        return -1;
    }

    public TabSmoothScroller(Context context) {
        super(context);
    }
}
