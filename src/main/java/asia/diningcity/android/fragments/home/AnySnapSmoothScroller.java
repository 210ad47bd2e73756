package asia.diningcity.android.fragments.home;

import android.content.Context;

/**
 * A new instance is made for each tab selection, and each one serves a single scroll.
 */
class AnySnapSmoothScroller extends K1.C_2 {
    // Snap the target item to the start of the list.
    @Override
    public final int h() {
        return -1;
    }

    public AnySnapSmoothScroller(Context context) {
        super(context);
    }
}
