package asia.diningcity.android.ui.event;

import recyclerview.RecyclerState;

import asia.diningcity.android.utilities.DCLinearLayoutManager;

class FixedScrollLinearLayoutManager extends DCLinearLayoutManager {
    @Override
    public final void P0(RecyclerState recyclerState, int[] iArr) {
        iArr[0] = 100;
    }

    public FixedScrollLinearLayoutManager() {
    }
}
